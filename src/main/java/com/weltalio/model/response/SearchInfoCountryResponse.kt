/*
 * Pairs a country code with its name as two non-null strings.
 */
package com.weltalio.model.response

data class SearchInfoCountryResponse(
    val code: String,
    val name: String
)
