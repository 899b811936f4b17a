/*
 * Immutable holder pairing a title, more-text label and category codes with RenewHomeProfileItem
 * entries.
 */
package com.weltalio.model.response

data class RenewHomeProfileSlideRoundResponse(
    val category_code: String,
    val category_sub_code: String,
    val list: List<RenewHomeProfileItem>,
    val more_text: String,
    val title: String
)
