/*
 * Immutable holder for a titled, coded list of RenewHomeProfileItem entries plus more_text.
 */
package com.weltalio.model.response

data class RenewHomeProfileVoiceResponse(
    val category_code: String,
    val category_sub_code: String,
    val list: List<RenewHomeProfileItem>,
    val more_text: String,
    val title: String
)
