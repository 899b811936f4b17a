/*
 * Follows a user through the user API and, on success, adds the returned model to the shared
 * FollowingManager instance, so the local following list grows only after the server accepts the
 * follow.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserApi
import app.follow.FollowingManager
import kr.co.weltalio.amasia.model.FollowingModel

class FollowUseCase(
    private val commonRepository: UserApi
) : BaseUseCase<FollowUseCase.Request, Result<Exception, Boolean>>() {

    data class Request(val userId: String)

    override suspend fun execute(params: Request) = followUser(params)

    suspend fun followUser(params: Request): Result<Exception, Boolean> {

        val result = commonRepository.addFollower(targetId = params.userId)
        /**
         * The success value is cast to FollowingModel before it is stored. Failures go through
         * mapFailure, with ResponseError.Idle as the fallback.
         */
        return result.fold(
            switchFail = {
                mapFailure(it) ?: Result.Fail(ResponseError.Idle)
            },
            switchSuccess = {
                FollowingManager.getInstance().add(it as FollowingModel)
                Result.Success(true)
            }
        )
    }
}
