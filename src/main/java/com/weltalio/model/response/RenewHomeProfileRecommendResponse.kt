/*
 * Keeps one top profile apart from the other items in list, alongside the category codes, title
 * and more_text.
 */
package com.weltalio.model.response

data class RenewHomeProfileRecommendResponse(
    val category_code: String,
    val category_sub_code: String,
    val top: RenewHomeProfileItem,
    val list: List<RenewHomeProfileItem>,
    val more_text: String,
    val title: String,
)
