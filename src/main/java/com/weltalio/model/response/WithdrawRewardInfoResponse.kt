/*
 * Reports whether a reward exists, with its date and message as strings.
 */
package com.weltalio.model.response

data class WithdrawRewardInfoResponse(
    val hasReward: Boolean,
    val rewardDate: String,
    val rewardInfoMessage: String
)
