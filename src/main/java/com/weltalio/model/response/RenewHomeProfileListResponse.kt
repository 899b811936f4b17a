/*
 * Groups profile items under one title with category codes and a more_text label.
 */
package com.weltalio.model.response

data class RenewHomeProfileListResponse(
    val category_code: String,
    val category_sub_code: String,
    val list: List<RenewHomeProfileItem>,
    val more_text: String,
    val title: String,
)
