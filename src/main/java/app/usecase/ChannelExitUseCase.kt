/*
 * Marks a channel as read through ChatRepository and reduces the outcome to either a success with
 * no payload or a failure.
 */
package app.usecase

import account.state.ResponseError
import app.chat.ChatRepository
import app.usecase.BaseUseCase.None

class ChannelExitUseCase(
    private val chatRepository: ChatRepository
) : BaseUseCase<ChannelExitUseCase.Request, Result<Exception, None>>() {

    override suspend fun execute(request: Request): Result<Exception, None> {
        // On failure, mapFailure gets first say, and a null from it becomes
        // Result.Fail(ResponseError.Idle); any data the repository returns on success is dropped.
        return chatRepository.markAsRead(request.channelId).fold(
                switchFail = { failure ->
                    mapFailure(failure) ?: Result.Fail(ResponseError.Idle)
                },
                switchSuccess = { Result.Success(None()) }
        ) as Result<Exception, None>
    }

    data class Request(val channelId: String)
}
