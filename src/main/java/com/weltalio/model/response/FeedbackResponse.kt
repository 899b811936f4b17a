package com.weltalio.model.response

/**
 * The my-page common messages: the notices, and the exchange messages.
 */
data class FeedbackResponse(
    val feedbackList: List<FeedBackMessageResponse>?,
    val exchangeMessage: List<FeedbackExchangeMessageResponse>?
)
