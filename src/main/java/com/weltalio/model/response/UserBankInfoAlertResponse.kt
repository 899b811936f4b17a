/*
 * Holds an alert's title and message, both as required non-null strings.
 */
package com.weltalio.model.response

data class UserBankInfoAlertResponse(
    val message: String,
    val title: String
)
