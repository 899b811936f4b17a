/*
 * Wraps the repository's auth-code request as a use case. The sign-up form goes to issueAuthCode,
 * and the returned string passes through as the success value.
 */
package app.sms

import account.state.ResponseError
import app.chat.AuthRepository
import app.usecase.BaseUseCase
import app.usecase.Result
import kr.co.weltalio.amasia.model.SignupUserModel

/**
 * Asks for an SMS certification code for the sign-up form's phone number.
 */
class RequestSmsCertCode(private val repository: AuthRepository) :
    BaseUseCase<RequestSmsCertCode.Request, Result<Exception, String>>() {

    data class Request(val signupUserModel: SignupUserModel)

    /**
     * A failure that mapFailure leaves unmapped becomes ResponseError.Idle, so a failure is still
     * returned as a Result.Fail.
     */
    override suspend fun execute(param: Request): Result<Exception, String> =
        repository.issueAuthCode(param.signupUserModel).fold(
            { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
            { Result.Success(it) }
        )
}
