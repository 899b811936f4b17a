package app.sms

import account.state.ResponseError
import account.state.ScreenState
import app.chat.AuthRepository
import app.usecase.BaseUseCase
import app.usecase.Result
import kr.co.weltalio.amasia.model.SignupUserModel

/**
 * Checks the SMS certification code stored in the sign-up form; the verified form carries the
 * server's checkCode. A refused code comes back as the state the code screen shows: ScreenEmpty
 * (wrong code), ScreenMain (expired) or ScreenLoading (too many codes).
 */
class VerifySmsCertCode(private val repository: AuthRepository) :
    BaseUseCase<VerifySmsCertCode.Request, Result<Exception, SignupUserModel>>() {

    data class Request(val signupUserModel: SignupUserModel)

    override suspend fun execute(param: Request): Result<Exception, SignupUserModel> =
        repository.verifyAuthCode(param.signupUserModel).fold(
            { mapFailure(it) ?: Result.Fail(refusal(it)) },
            { Result.Success(it) }
        )

    private fun refusal(failure: Exception): Exception =
        when ((failure as? ResponseError.Message)?.msg ?: (failure as? ResponseError.Payload)?.msg) {
            "wrongCode" -> ScreenState.ScreenEmpty
            "expired" -> ScreenState.ScreenMain
            "limit" -> ScreenState.ScreenLoading
            else -> ResponseError.Idle
        }
}
