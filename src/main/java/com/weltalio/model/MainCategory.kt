/*
 * Pairs a preference category with an image URL, both required.
 */
package com.weltalio.model

import app.model.PreferenceItem

data class MainCategory(
    val category: PreferenceItem,
    val imageUrl: String,
)
