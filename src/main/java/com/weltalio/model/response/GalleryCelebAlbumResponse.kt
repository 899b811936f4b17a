package com.weltalio.model.response

/**
 * One of my own albums. content_photo holds the photo URLs.
 */
data class GalleryCelebAlbumResponse(
    val id: Int,
    val title: String,
    val content_photo: List<Any>,
    val pin: Int,
    val likeCount: Int,
    val salesCount: Int,
    val isOpen: Boolean
)
