package com.weltalio.model.response

/**
 * One line of the exchange explanation; bold lines are drawn in bold.
 */
data class FeedbackExchangeMessageResponse(
    val message: String,
    val isBold: Boolean
)
