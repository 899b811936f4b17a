/*
 * Sends a new profile image URL to the repository and reports true on success, discarding the
 * repository's own value. Failures that mapFailure leaves unmapped become ResponseError.Idle.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserRepository
import javax.inject.Inject

class ProfileImageUpdateUseCase @Inject constructor(
    private val repository: UserRepository
) : BaseUseCase<ProfileImageUpdateUseCase.Request, Result<Exception, Boolean>>() {

    data class Request(val imgUrl: String)

    override suspend fun execute(request: Request): Result<Exception, Boolean> {
        return repository.updateProfileImage(request.imgUrl).fold(
            switchSuccess = { Result.Success(true) },
            switchFail = { mapFailure(it) ?: Result.Fail(ResponseError.Idle) }
        ) as Result<Exception, Boolean>
    }
}
