/*
 * Checks an email-or-phone value and a code with AuthRepository and, on success, returns the
 * string list it yields unchanged.
 */
package app.usecase

import account.state.ResponseError
import app.chat.AuthRepository

/**
 * 인증번호로 계정 목록을 조회하는 UseCase.
 *
 * AuthRepository에 위임.
 */
class SearchAccountsByCode(private val repository: AuthRepository) :
    BaseUseCase<SearchAccountsByCode.Request, Result<Exception, List<String>>>() {

    /**
     * Failures go through mapFailure; when it returns null, the result is ResponseError.Idle.
     */
    override suspend fun execute(request: Request): Result<Exception, List<String>> =
        repository.verifyFindIdCode(
            request.emailOrPhone, request.code
        ).fold(
            switchFail = {
                mapFailure(it) ?: Result.Fail(ResponseError.Idle)
            },
            switchSuccess = {
                Result.Success(it)
            }
        )

    /**
     * Both values are passed to verifyFindIdCode as given, with no format check here.
     */
    data class Request(val emailOrPhone: String, val code: String)
}
