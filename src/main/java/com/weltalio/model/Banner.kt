package com.weltalio.model

/**
 * A banner: an image (a drawable of the app or a URL) and the link it opens. Banners from the
 * banner list carry the server's id and image path; the store's mission-event banners carry an
 * image URL.
 */
data class Banner(
    val id: Int = 0,
    val imagePath: String = "",
    val imageDrawableId: Int = 0,
    val imageUrl: String = "",
    val linkUrl: String = "",
) {
    /** The deep link a click on the banner opens. */
    val goToDeepLink: String get() = linkUrl
}
