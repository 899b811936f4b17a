/*
 * Immutable response holding a numeric id and a message; equality compares both fields.
 */
package com.weltalio.model.managemessage

data class VelveVexResponse(
    val id: Int,
    val message: String
)
