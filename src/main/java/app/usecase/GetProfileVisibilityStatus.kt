/*
 * Reads the country-open info from the injected ManageMessageUseCase and repackages it as a
 * Response, with countryOpen becoming visibleIndex.
 */
package app.usecase

import account.state.ResponseError
import app.chat.ManageMessageUseCase

class GetProfileVisibilityStatus(
    private val repository: ManageMessageUseCase
) : BaseUseCase<BaseUseCase.None, Result<Exception, GetProfileVisibilityStatus.Response>>() {

    override suspend fun execute(params: None): Result<Exception, Response> = fetchStatus(params)

    // Response 데이터 클래스
    data class Response(
        val visibleIndex: Int,
        val message: String?
    )

    private suspend fun fetchStatus(params: None): Result<Exception, Response> {
        // A failure that mapFailure does not translate becomes Result.Fail(ResponseError.Idle).
        return repository.getCountryOpenInfo().fold(
            { fail -> mapFailure(fail) ?: Result.Fail(ResponseError.Idle) },
            { openInfo -> Result.Success(Response(openInfo.countryOpen, openInfo.message)) }
        )
    }
}
