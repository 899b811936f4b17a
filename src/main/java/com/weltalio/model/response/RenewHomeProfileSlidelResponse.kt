/*
 * Bundles a title, category and sub-category codes, more-text label and RenewHomeProfileItem list.
 */
package com.weltalio.model.response

data class RenewHomeProfileSlidelResponse(
    val category_code: String,
    val category_sub_code: String,
    val list: List<RenewHomeProfileItem>,
    val more_text: String,
    val title: String
)
