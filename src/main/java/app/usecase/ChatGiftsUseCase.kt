/*
 * Fetches the gift list for a channel and target from the chat repository and returns it as
 * Success, or as Fail when the call fails.
 */
package app.usecase

import account.state.ResponseError
import app.chat.ChatRepository
import com.weltalio.model.Gift
import app.usecase.Result

class ChatGiftsUseCase(
    private val chatRepository: ChatRepository
) : BaseUseCase<ChatGiftsUseCase.GiftsRequest, Result<Exception, List<Gift>>>() {

    override suspend fun execute(param: GiftsRequest): Result<Exception, List<Gift>> = getGifts(param)

    data class GiftsRequest(
        val channelId: String,
        val targetId: String
    ) {
        override fun toString(): String {
            return "Request(channelId=$channelId, targetId=$targetId)"
        }
    }

    suspend fun getGifts(request: GiftsRequest): Result<Exception, List<Gift>> {
        return chatRepository.getGiftList(request.channelId, request.targetId).fold({
            // Failures that mapFailure leaves unmapped, that is when it yields null, surface as
            // ResponseError.Idle; an empty list still counts as Success.
            mapFailure(it) ?: Result.Fail(ResponseError.Idle)
        }, {
            Result.Success(it)
        })
    }
}
