/*
 * With no annotations, Gson matches these snake_case property names directly to JSON keys, such as
 * next_offset.
 */
package com.weltalio.model.response

data class More(
    val button_text: String,
    val icon_url: String,
    val next_offset: Int,
    val pin: Int,
    val popup_desc: String,
    val popup_pin: String,
    val popup_title: String
)
