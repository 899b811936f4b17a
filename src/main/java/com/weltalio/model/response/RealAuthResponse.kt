/*
 * Pairs a Boolean flag with a URL string from one response.
 */
package com.weltalio.model.response

data class RealAuthResponse(
    val isAuth: Boolean,
    val authUrl: String
)
