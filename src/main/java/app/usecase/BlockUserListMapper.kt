/*
 * Wraps a plain list of user ids as blocked users, with totalCount equal to the list size, so
 * three ids give 3.
 */
package app.usecase

import com.weltalio.model.BlockUser

object BlockUserListMapper {

    fun map(userIdList: List<String>): Result<Exception, BlockUserListUseCase.BlockUserListResponse> {
        val list = userIdList.map { BlockUser(it) }
        return Result.Success(
            BlockUserListUseCase.BlockUserListResponse(
                totalCount = list.size,
                userList = list.toMutableList()
            )
        )
    }
}
