/*
 * Groups an alert, one bank record and an untyped exchange list under a user id.
 */
package com.weltalio.model.response

data class UserBankInfoResponse(
    val alert: UserBankInfoAlertResponse,
    val bank: UserBankInfoBankResponse,
    val exchange: List<Any>,
    val userId: String
)
