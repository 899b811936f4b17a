package app.sms

import account.state.ResponseError
import app.chat.AuthRepository
import app.usecase.BaseUseCase
import app.usecase.Result
import kr.co.weltalio.amasia.model.SignupUserModel

/**
 * Checks the SMS certification code stored in the sign-up form; the verified form carries the
 * server's checkCode.
 */
class Listener(private val repository: AuthRepository) :
    BaseUseCase<Listener.Request, Result<Exception, SignupUserModel>>() {

    data class Request(val signupUserModel: SignupUserModel)

    override suspend fun execute(param: Request): Result<Exception, SignupUserModel> =
        repository.verifyAuthCode(param.signupUserModel).fold(
            { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
            { Result.Success(it) }
        )
}
