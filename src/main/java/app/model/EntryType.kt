package app.model

/**
 * Where the images of an ImageDetail come from: my own photos, another member's main photo or
 * background, or a special album.
 */
enum class EntryType {
    MINE,
    PROFILE_MAIN,
    PROFILE_BACKGROUND,
    SPECIAL_GALLERY
}
