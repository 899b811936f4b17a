/*
 * Removes a follow by its numeric following id through the user API. It returns true on success
 * and maps failures through mapFailure, with ResponseError.Idle as the fallback.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserApi

class UnfollowUseCase(
    private val commonRepository: UserApi
) : BaseUseCase<UnfollowUseCase.FollowRequest, Result<Exception, Boolean>>() {
    data class FollowRequest(
        val followingId : Long
    ) {
        override fun toString(): String = "Request(followingId=$followingId)"
    }
    override suspend fun execute(param: FollowRequest): Result<Exception, Boolean> {
        return unfollowUser(param)
    }

    suspend fun unfollowUser(request: FollowRequest): Result<Exception, Boolean> {
        // Unlike FollowUseCase, this success path leaves FollowingManager untouched.
        return commonRepository.removeFollower(request.followingId).fold(
            switchSuccess = {
                Result.Success(true)
            },
            switchFail = {
                mapFailure(it) ?: Result.Fail(ResponseError.Idle)
            }
        )
    }
}
