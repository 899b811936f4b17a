/*
 * Immutable message with optional body, click action and link, and a required title.
 */
package com.weltalio.model

data class Hackle(
        val body: String?,
        val clickAction: String?,
        val link: String?,
        val title: String,
)
