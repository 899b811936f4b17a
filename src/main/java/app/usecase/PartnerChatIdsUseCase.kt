/*
 * Looks up the channel star values for one partner through ChatRepository and returns them as a
 * list of integers.
 */
package app.usecase

import account.state.ResponseError
import app.chat.ChatRepository

class PartnerChatIdsUseCase(
    private val chatRepository: ChatRepository
) : BaseUseCase<PartnerChatIdsUseCase.Request, Result<Exception, List<Int>>>() {

    override suspend fun execute(request: Request): Result<Exception, List<Int>> {
        // The success list passes through unchanged; a failure becomes mapFailure's result, or
        // Result.Fail(ResponseError.Idle) if that is null.
        return chatRepository.getChannelStars(request.partnerId).fold(
                switchFail = { failure ->
                    mapFailure(failure) ?: Result.Fail(ResponseError.Idle)
                },
                switchSuccess = { response -> Result.Success(response) }
        ) as Result<Exception, List<Int>>
    }

    data class Request(val partnerId: String)
}
