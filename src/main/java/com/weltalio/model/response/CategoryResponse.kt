/*
 * Category descriptor with code, sub-code, name, and icon and badge URLs.
 */
package com.weltalio.model.response

data class CategoryResponse(
    val badge_url: String,
    val code: String,
    val icon_url: String,
    val name: String,
    val sub_code: String
)
