/*
 * Groups RenewHomeProfileItem entries under a title, more-text label and two category codes.
 */
package com.weltalio.model.response

data class RenewHomeProfileSlidesResponse(
    val category_code: String,
    val category_sub_code: String,
    val list: List<RenewHomeProfileItem>,
    val more_text: String,
    val title: String
)
