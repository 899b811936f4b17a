/*
 * Submits a verification code through UserApi.trackMarketing, turning any success into
 * Success(true) and every failure into a Fail result.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserApi

class VerifyCodeUseCase (
    private val commonRepository: UserApi
) : BaseUseCase<VerifyCodeUseCase.VerifyCodeRequest, Result<Exception, Boolean>>() {

    data class VerifyCodeRequest(val code: String)

    override suspend fun execute(params: VerifyCodeRequest) = verifyCode(params)

    suspend fun verifyCode(params: VerifyCodeRequest): Result<Exception, Boolean> {

        val result = commonRepository.trackMarketing(code = params.code)
        return result.fold(
            switchFail = {
                var resultType = mapFailure(it)

                if (resultType == null) {
                    // This runs only when mapFailure returned null. Both branches below end in
                    // Fail(ResponseError.Idle), so a DocumentError gets the same result as any
                    // other unmapped failure.
                    if (it is ResponseError.DocumentError) {

                        when (it.error.code) {
                        }

                        resultType = Result.Fail(ResponseError.Idle)
                    } else {
                        resultType = Result.Fail(ResponseError.Idle)
                    }
                }

                resultType
            },
            switchSuccess = {
                Result.Success(true)
            }
        )
    }
}
