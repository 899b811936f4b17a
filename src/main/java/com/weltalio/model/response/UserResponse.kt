/*
 * Holds a user's profile, filled from JSON by key, with every field mutable; strings start empty
 * and grade starts at 1.
 */
package com.weltalio.model.response

import com.google.gson.annotations.SerializedName as c_2

class UserResponse {
    @c_2("userId")
    var userId = ""

    /**
     * The Kotlin name differs from the JSON key blockid.
     */
    @c_2("blockid")
    var userBlockId = ""

    // 닉네임
    @c_2("nickname")
    var nickname = ""

    // 시/도
    @c_2("province")
    var province = ""

    // 시/군/구
    @c_2("city")
    var city = ""

    // 나이
    @c_2("age")
    var age = ""

    // 이미지
    @c_2("imageUrl")
    var imageUrl = ""

    // 등급
    @c_2("grade")
    var grade = 1
}
