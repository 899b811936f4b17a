/*
 * Category page payload: available categories, selected code and sub-code, profile items, an
 * optional More block and a pin count.
 */
package com.weltalio.model.response

data class CategoryProfileListResponse(
    val category_code: String,
    val category_list: List<CategoryResponse>,
    val category_sub_code: String,
    val list: List<RenewHomeProfileItem>,
    val more: More?,
    val pin: Int,
    val title: String,
    val search_time: String
)
