/*
 * One banner entry with a numeric id, a title, content text, an image URL and a link URL.
 */
package com.weltalio.model.response

data class RenewHomeBannerResponseItem(
    val content: String,
    val id: Int,
    val image_url: String,
    val link_url: String,
    val title: String
)
