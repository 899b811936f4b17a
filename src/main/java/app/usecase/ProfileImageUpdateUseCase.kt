package app.usecase

import account.state.ResponseError
import app.chat.UserRepository
import javax.inject.Inject

class ProfileImageUpdateUseCase @Inject constructor(
    private val repository: UserRepository
) : BaseUseCase<ProfileImageUpdateUseCase.Request, Boolean>() {

    data class Request(val imgUrl: String)

    override suspend fun executeRequest(request: Request): Result<Exception, Boolean> {
        /**
         * imgUrl is forwarded unchanged, and success carries only true, so the caller gets no
         * updated profile back.
         */
        return repository.updateProfileImage(request.imgUrl).fold(
            switchSuccess = { Result.Success(true) },
            switchFail = { it.resultFail ?: Result.Fail(ResponseError.Idle) }
        ) as Result<Exception, Boolean>
    }
}
