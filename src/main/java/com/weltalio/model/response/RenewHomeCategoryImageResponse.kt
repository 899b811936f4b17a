/*
 * Pairs image-category entries with an optional title, which may be null.
 */
package com.weltalio.model.response

data class RenewHomeCategoryImageResponse(
    val list: List<RenewHomeCategoryImageItem>,
    val title: String?
)
