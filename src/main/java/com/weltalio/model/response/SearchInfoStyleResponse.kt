/*
 * Pairs a style code with its name, shaped like SearchInfoCountryResponse.
 */
package com.weltalio.model.response

data class SearchInfoStyleResponse(
    val code: String,
    val name: String
)
