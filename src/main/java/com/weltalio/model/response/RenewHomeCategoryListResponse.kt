/*
 * Titled category list; unlike the image response, its title can never be null.
 */
package com.weltalio.model.response

data class RenewHomeCategoryListResponse(
    val title: String,
    val list: List<RenewHomeCategoryItem>,
)
