/*
 * Holds four integer counts, each of which Gson binds by its exact property name.
 */
package com.weltalio.model.response

data class MultiMessageInfoResponse(
    val onetimeMaxUserCount: Int,
    val sendAbleCount: Int,
    val sendPin: Int,
    val total: Int,
)
