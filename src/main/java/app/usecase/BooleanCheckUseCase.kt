/*
 * Calls the user API's device-token check and wraps its Boolean answer in Result.Success, turning
 * a failure into Result.Fail.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserApi
import app.usecase.Result

class BooleanCheckUseCase(
    private val repository: UserApi
) : BaseUseCase<BaseUseCase.None, Result<Exception, Boolean>>() {

    override suspend fun execute(param: None): Result<Exception, Boolean> = check(param)

    suspend fun check(param: None): Result<Exception, Boolean> {
        return repository.checkDeviceToken().fold({
            // Falls back to ResponseError.Idle when mapFailure yields null.
            mapFailure(it) ?: Result.Fail(ResponseError.Idle)
        }, {
            Result.Success(it)
        })
    }
}
