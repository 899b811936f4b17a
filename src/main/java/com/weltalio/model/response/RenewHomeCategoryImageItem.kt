/*
 * Immutable image-category entry: name, code, sub-code, plus icon and badge URLs.
 */
package com.weltalio.model.response

data class RenewHomeCategoryImageItem(
    val badge_url: String,
    val code: String,
    val icon_url: String,
    val name: String,
    val sub_code: String
)
