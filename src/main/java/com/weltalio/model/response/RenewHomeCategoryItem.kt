/*
 * Category entry with five non-null strings: name, code, sub-code, icon and badge URLs.
 */
package com.weltalio.model.response

data class RenewHomeCategoryItem(
    val badge_url: String,
    val code: String,
    val icon_url: String,
    val name: String,
    val sub_code: String
)
