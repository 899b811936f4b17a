/*
 * Fetches the feedback exchange messages from UserApi and wraps the returned list in a Response;
 * it takes no request input.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserApi

class GetExchangeExplainMessages(private val commonRepository: UserApi) :
    BaseUseCase<BaseUseCase.None, Result<Exception, GetExchangeExplainMessages.Response>>() {

    /**
     * A failure for which mapFailure returns null falls back to ResponseError.Idle.
     */
    override suspend fun execute(request: None): Result<Exception, Response> =
        commonRepository.getFeedbackExchangeMessages().fold(
            switchFail = { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
            switchSuccess = { list ->
                Result.Success(
                    Response(list)
                )
            }
        )

    data class Response(val list: List<*>)
}
