/*
 * Carries the single user id that the find-id answer returns.
 */
package com.weltalio.model.response

data class FindIdResponse(
    val userId: String
)
