package com.weltalio.model.response

/**
 * One member the multi-message can go to.
 */
data class MultiMessageUserResponse(
    val userId: String,
    val nickname: String,
    val age: Int,
    val imageUrl: String,
    val groupId: String?
)
