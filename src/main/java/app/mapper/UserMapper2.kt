/*
 * Converts a UserResponse into a User, passing id, nickname, image URL and integer age, then
 * setting province and city.
 */
package app.mapper

import com.weltalio.model.User
import com.weltalio.model.response.UserResponse

class UserMapper2 {
    fun toUser(type: UserResponse) =
        User(
            type.userId,
            type.nickname,
            type.imageUrl,
            type.age.toInt()
        ).also {
            it.province = type.province
            it.city = type.city
        }
}
