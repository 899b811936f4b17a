package com.weltalio.model

import kr.co.weltalio.amasia.util.Grade

/** A member the signed-in user has blocked; only userId is known for a block made just now. */
data class BlockUser(
    val userId: String,
    val nickName: String = "",
    val userBlockId: Long = 0,
    val age: Int = 0,
    val location: String = "",
    val profileImgUrl: String = "",
    val grade: Grade = Grade.GRADE1
)
