/*
 * Fetches the next profile boosting data for a user id from the user repository. The response is
 * passed through unchanged on success, and failures are mapped by mapFailure with
 * ResponseError.Idle as the fallback.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserRepository
import com.weltalio.model.response.ProfileBoostingResponse

class ProfileBoostUseCase(
    private val profileRepository: UserRepository
) : BaseUseCase<ProfileBoostUseCase.BoostRequest, Result<Exception, ProfileBoostingResponse>>() {
    /**
     * userId is nullable and is handed to getProfileBoostingNext as it is, with no check here.
     */
    data class BoostRequest(
        val userId : String?
    ) {
        override fun toString(): String = "Request(userId=$userId)"
    }
    override suspend fun execute(param: BoostRequest): Result<Exception, ProfileBoostingResponse> {
        return boostProfile(param)
    }

    suspend fun boostProfile(request: BoostRequest): Result<Exception, ProfileBoostingResponse> {
        return profileRepository.getProfileBoostingNext(request.userId).fold(
            switchSuccess = {
                Result.Success(it)
            },
            switchFail = {
                mapFailure(it) ?: Result.Fail(ResponseError.Idle)
            }
        )
    }
}
