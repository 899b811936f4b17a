/*
 * Holds a titled RenewHomeProfileItem list with category codes; all five fields are non-null.
 */
package com.weltalio.model.response

data class RenewHomeProfileStatusMessageResponse(
    val category_code: String,
    val category_sub_code: String,
    val list: List<RenewHomeProfileItem>,
    val more_text: String,
    val title: String
)
