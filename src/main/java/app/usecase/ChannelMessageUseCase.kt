package app.usecase

import account.state.ResponseError
import app.chat.ChatRepository

class ChannelMessageUseCase(
    private val chatRepository: ChatRepository,
) : BaseUseCase<ChannelMessageUseCase.ChannelMessageRequest, Result<Exception, String>>() {
    data class ChannelMessageRequest(
        val channelId: String,
        val msgId: String,
    )

    override suspend fun execute(params: ChannelMessageRequest): Result<Exception, String> =
        fetchChannelMessage(params)

    /**
     * Returns the String from getImageMoreView for this channel and message. Failures mapFailure
     * does not map, including null, become ResponseError.Idle.
     */
    suspend fun fetchChannelMessage(request: ChannelMessageRequest): Result<Exception, String> =
        chatRepository.getImageMoreView(channelId = request.channelId, msgId = request.msgId).map(
            transform = { Result.Success(it) },
            failureTransform = { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
        )
}
