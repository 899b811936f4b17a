/*
 * Closes a chat channel by id and reports success once the repository call returns.
 */
package app.usecase

import app.chat.ChatRepository

class LeaveChatChannelUseCase(
    private val chatRepository: ChatRepository,
) : BaseUseCase<LeaveChatChannelUseCase.Request, Result<Exception, Boolean>>() {

    data class Request(val channelId: String)

    override suspend fun execute(input: Request): Result<Exception, Boolean> {
        chatRepository.closeChannel(input.channelId)
        /**
         * The outcome of closeChannel is not inspected; an exception thrown by it propagates out
         * of execute instead of becoming a Fail.
         */
        return Result.Success(true)
    }
}
