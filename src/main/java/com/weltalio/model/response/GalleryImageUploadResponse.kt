/*
 * Answer to a gallery image upload: the stored object's URL, possibly null.
 */
package com.weltalio.model.response

data class GalleryImageUploadResponse(
    val objectUrl: String?
)
