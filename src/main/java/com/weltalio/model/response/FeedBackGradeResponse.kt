package com.weltalio.model.response

/**
 * The feedback (store review) prompt on my page: where its button leads, and its label.
 */
data class FeedBackGradeResponse(
    val link: String?,
    val buttonText: String?
)
