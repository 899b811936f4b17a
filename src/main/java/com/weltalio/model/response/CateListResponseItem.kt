/*
 * Immutable category entry pairing an identifier with its display name.
 */
package com.weltalio.model.response

data class CateListResponseItem(
    val id: String,
    val name: String
)
