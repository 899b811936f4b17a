/*
 * Immutable record of a user identifier, nickname and purchase information string.
 */
package com.weltalio.model.response

data class CelebInfo(
    val nickname: String,
    val purchaseInfo: String,
    val userId: String
)
