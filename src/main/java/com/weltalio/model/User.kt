package com.weltalio.model

import kr.co.weltalio.amasia.model.UserModel

/** A member of the older home's lists (Home, built by FetchHome through UserMapper2): a UserModel, so GlobalUserPool keeps it under its id. */
class User(userId: String, nickname: String, imageUrl: String, age: Int) : UserModel(userId, nickname, imageUrl, age) {
    val id: String get() = getUserId()
}
