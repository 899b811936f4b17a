package app.usecase

import account.state.ResponseError
import app.chat.ChatRepository

/**
 * Chat Status Use Case
 *
 * Fetches a chat channel's status for a user as a pair of a count and a flag.
 */
class ChatStatusUseCase(
    private val chatRepository: ChatRepository
) : BaseUseCase<ChatStatusUseCase.ChatStatusRequest, Result<Exception, Pair<Int, Boolean>>>() {

    /**
     * The repository's count and flag pair is passed through unchanged.
     */
    override suspend fun execute(parameters: ChatStatusRequest): Result<Exception, Pair<Int, Boolean>> =
        chatRepository.getFirstFreeCoupons(
            userId = parameters.userId,
            channelId = parameters.channelId
        ).fold(
            { handleFailure(it) },
            { value -> Result.Success(value) }
        )

    /**
     * Errors that mapFailure leaves unmapped end as ResponseError.Idle.
     */
    private fun handleFailure(error: Exception): Result<Exception, Pair<Int, Boolean>> =
        mapFailure(error) ?: Result.Fail(ResponseError.Idle)

    data class ChatStatusRequest(
        val userId: String,
        val channelId: String
    ) {
        override fun toString(): String = "Request(userId=$userId, channelId=$channelId)"
    }
}
