/*
 * Carries the same five fields as the neighbouring response classes, with value-based equality.
 */
package com.weltalio.model.response

data class RenewHomeProfileSlidemResponse(
    val category_code: String,
    val category_sub_code: String,
    val list: List<RenewHomeProfileItem>,
    val more_text: String,
    val title: String
)
