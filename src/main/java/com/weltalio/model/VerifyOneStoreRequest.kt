/*
 * Immutable request data with user, product, signature and txId; type defaults to "iab" and app to
 * AppInfo.defaultApp().
 */
package com.weltalio.model

import app.config.AppInfo

data class VerifyOneStoreRequest(
    val userId: String,
    val type: String = "iab",
    val pin: Int,
    val description: String,
    val app: String = AppInfo.defaultApp(),
    val signature: String,
    val productId: String,
    val entryPoint: String,
    val txId: String
)
