/*
 * Answer of the image more-view call: just an optional message.
 */
package com.weltalio.model.response

data class ImageMoreViewResponse(
    val message: String?
)
