/*
 * Sends the user's marketing agreement choice to the user API and folds the reply into a Result.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserApi

class SetEnabledUseCase(
    private val repository: UserApi,
) : BaseUseCase<SetEnabledUseCase.Request, Result<Exception, Boolean>>() {

    data class Request(val enable: Boolean)

    override suspend fun execute(input: Request): Result<Exception, Boolean> {
        return repository.updateMarketingAgreement(input.enable).fold(
            {
                // Errors the base mapping leaves null become ResponseError.Idle, whether or not
                // they are DocumentError, whatever error code they carry.
                mapFailure(it) ?: when (it) {
                    is ResponseError.DocumentError -> when (it.error.code) {
                        else -> Result.Fail(ResponseError.Idle)
                    }
                    else -> Result.Fail(ResponseError.Idle)
                }
            },
            { TrueResultMapper.mapToResult(it) },
        )
    }
}
