/*
 * Carries a CelebInfo value together with a list of gallery album items.
 */
package com.weltalio.model.response

data class GalleryAlbumListResponse(
    val celebInfo: CelebInfo,
    val list: List<GalleryAlbumListItem>
)
