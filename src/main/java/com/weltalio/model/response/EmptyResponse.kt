package com.weltalio.model.response

/** What a list screen shows when its list is empty: an icon, a title and a message. */
data class EmptyResponse(
    val icon: String?,
    val title: String?,
    val message: String?
)
