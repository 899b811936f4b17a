/*
 * Carries one bank record for a user, with its status and timestamps kept as plain strings.
 */
package com.weltalio.model.response

data class UserBankInfoBankResponse(
    val bankName: String,
    val bankNumber: String,
    val createdAt: String,
    val name: String,
    val status: String,
    val updatedAt: String,
    val userId: String
)
