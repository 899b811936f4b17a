package app.model

/** A preference that members choose (a purpose, a style, an interest) and that a home category shows. */
interface PreferenceItem
