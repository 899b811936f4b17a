/*
 * Passes the requested visible index to the repository's updateCountryOpen call and answers true
 * on success, or ResponseError.Idle when mapFailure leaves a failure unmapped.
 */
package app.usecase

import account.state.ResponseError
import app.chat.ManageMessageUseCase

class ChangeVisibleIndexUseCase(private val repository: ManageMessageUseCase) : BaseUseCase<ChangeVisibleIndexUseCase.Request, Result<Exception, Boolean>>() {

    data class Request(
        val visibleIndex: Int
    )

    /**
     * The repository's own success value is dropped; only the fact of success reaches the caller.
     */
    override suspend fun execute(request: Request) =
        repository.updateCountryOpen(
            countryOpen = request.visibleIndex
        ).fold(
            switchSuccess = { Result.Success(true) },
            switchFail = { mapFailure(it) ?: Result.Fail(ResponseError.Idle) }
        ) as Result<Exception, Boolean>
}
