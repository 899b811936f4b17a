/*
 * Search options: country and style lists with integers more_pin, search_pin and style_select_cnt.
 */
package com.weltalio.model.response

data class SearchInfoResponse(
    val country_list: List<SearchInfoCountryResponse>,
    val more_pin: Int,
    val search_pin: Int,
    val style_list: List<SearchInfoStyleResponse>,
    val style_select_cnt: Int
)
