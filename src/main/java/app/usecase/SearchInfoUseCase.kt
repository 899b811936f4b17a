/*
 * Loads search info from ReportApi, writes the response to the debug log on success, and hands it
 * back unchanged.
 */
package app.usecase

import account.state.ResponseError
import app.chat.ReportApi
import app.log.DebugLogger
import app.usecase.BaseUseCase.None
import com.weltalio.model.response.SearchInfoResponse

class SearchInfoUseCase(
    private val repository: ReportApi
) : BaseUseCase<None, Result<Exception, SearchInfoResponse>>() {

    override suspend fun execute(request: None): Result<Exception, SearchInfoResponse> {
        // Failures skip the logging: mapFailure decides the result, with ResponseError.Idle as the
        // fallback.
        return repository.getSearchInfo().fold(
            switchFail = { failure ->
                mapFailure(failure) ?: Result.Fail(ResponseError.Idle)
            },
            switchSuccess = { response ->
                DebugLogger.logMessage(javaClass.simpleName, null, response.toString())
                Result.Success(response)
            }
        ) as Result<Exception, SearchInfoResponse>
    }
}
