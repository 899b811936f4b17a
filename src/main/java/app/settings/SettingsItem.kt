package app.settings

/** A row of the preference-select list: a HeaderItem or a PrefItem. */
abstract class SettingsItem
