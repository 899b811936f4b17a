/*
 * Like the list response, but carries a More object instead of a more_text string.
 */
package com.weltalio.model.response

data class RenewHomeProfileQuickMessageResponse(
    val title: String,
    val category_code: String,
    val category_sub_code: String,
    val more: More,
    val list: List<RenewHomeProfileItem>
)
