package app.usecase

import account.state.ResponseError
import app.chat.ChatRepository

class ChannelMessageUseCase(
    private val chatRepository: ChatRepository,
) : BaseUseCase() {
    data class Request(
        val channelId: String,
        val msgId: String,
    )

    override suspend fun execute(params: Request): Result<Exception, String> =
        fetchChannelMessage(params)

    /**
     * Returns the String from getChatImage for this channel and message. Failures mapDomainFailure
     * does not map, including null, become ResponseError.Idle.
     */
    suspend fun fetchChannelMessage(request: Request): Result<Exception, String> =
        chatRepository.getChatImage(channelId = request.channelId, msgId = request.msgId).map(
            transform = { Result.Success(it) },
            failureTransform = { it?.mapDomainFailure() ?: Result.Fail(ResponseError.Idle) },
        )
}
