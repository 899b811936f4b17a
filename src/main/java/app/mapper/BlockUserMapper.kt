/*
 * Builds a BlockUser from a user response, converting the block id to Long and the age to Int, and
 * joining province and city with a space to form the location.
 */
package app.mapper

import com.weltalio.model.BlockUser
import com.weltalio.model.response.UserResponse
import kr.co.weltalio.amasia.util.Grade

class BlockUserMapper {
    fun toBlockUser(type: UserResponse): BlockUser {
        return BlockUser(
            userId = type.userId,
            nickName = type.nickname,
            userBlockId = type.userBlockId.toLong(),
            age = type.age.toInt(),
            location = "${type.province} ${type.city}",
            profileImgUrl = type.imageUrl,
            grade = Grade.byNumber(type.grade)
        )
    }
}
