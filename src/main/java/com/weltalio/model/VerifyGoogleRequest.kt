package com.weltalio.model

/**
 * Body of the Google Play receipt check (payment_aos_verify.php); Gson sends the property names.
 */
data class VerifyGoogleRequest(
    val userId: String,
    val pinQuantity: Int,
    val purchaseId: String,
    val iapMetadata: String,
    val packageNo: String,
    val entryPoint: String,
    val channel: String,
    val orderId: String,
)
