/*
 * Sends id, nickname and email to the AuthRepository duplicate check in one call, then turns the
 * single returned field name into a typed failure or into true.
 */
package app.usecase

import account.state.ResponseError
import account.state.UploadFailureException
import app.chat.AuthRepository

/**
 * 서버가 반환한 중복 필드명(userid, nickname, email)을 감지해 UploadFailureException으로 변환.
 * 다른 값이면 성공(true)으로 처리.
 */
class UpdateAccountInfo(private val repository: AuthRepository) :
    BaseUseCase<UpdateAccountInfo.Request, Result<Exception, Boolean>>() {

    /**
     * Matching is exact and case-sensitive: "nickname" gives Fail(ProfileCancelled), while "" or
     * "Email" gives Success(true). When the request itself fails, mapFailure is used, and
     * ResponseError.Idle when it returns null.
     */
    override suspend fun execute(request: Request): Result<Exception, Boolean> =
        repository.checkDuplicate(request.id, request.nickname, request.email).fold(
            switchFail = { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
            switchSuccess = { duplicatedField: String ->
                when (duplicatedField) {
                    "userid" -> Result.Fail(UploadFailureException.ProfileSkipped)
                    "nickname" -> Result.Fail(UploadFailureException.ProfileCancelled)
                    "email" -> Result.Fail(UploadFailureException.ProfileNone)
                    else -> Result.Success(true)
                }
            }
        )

    data class Request(
        val id: String,
        val nickname: String,
        val email: String
    )
}
