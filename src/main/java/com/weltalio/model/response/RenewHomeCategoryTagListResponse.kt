/*
 * Titled category list with the same fields and types as the category list response.
 */
package com.weltalio.model.response

data class RenewHomeCategoryTagListResponse(
    val title: String,
    val list: List<RenewHomeCategoryItem>,
)
