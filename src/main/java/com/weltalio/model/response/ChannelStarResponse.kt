/*
 * Wraps a channel's star values as a list of integers.
 */
package com.weltalio.model.response

class ChannelStarResponse(
    val starArray: List<Int>
)
