/*
 * Immutable search criteria: an integer age plus country, gender and style strings.
 */
package com.weltalio.model.response

data class SearchInfo(
    val age: Int,
    val country_code: String,
    val gender: String,
    val style: String
)
