/*
 * Immutable holder for a single nextUrl string and nothing else.
 */
package com.weltalio.model.response

data class RestUpdateResponse(
    val nextUrl: String
)
