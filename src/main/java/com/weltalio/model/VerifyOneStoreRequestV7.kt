/*
 * Same fields as VerifyOneStoreRequest, except that purchaseToken and packageName take the place
 * of txId.
 */
package com.weltalio.model

import app.config.AppInfo

data class VerifyOneStoreRequestV7(
    val userId: String,
    val type: String = "iab",
    val pin: Int,
    val description: String,
    val app: String = AppInfo.defaultApp(),
    val signature: String,
    val productId: String,
    val entryPoint: String,
    val purchaseToken: String,
    val packageName: String,
)
