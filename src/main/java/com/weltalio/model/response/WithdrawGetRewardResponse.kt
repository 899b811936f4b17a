/*
 * Carries the reward payment message as a single required string.
 */
package com.weltalio.model.response

data class WithdrawGetRewardResponse(
    val rewardPayMessage: String
)
