/*
 * Sets a chat channel's color by passing the channel id, color and chat type straight to
 * ChatRepository.updateChatColor. Failures are mapped through mapFailure, with ResponseError.Idle
 * as the fallback.
 */
package app.usecase

import account.state.ResponseError
import app.chat.ChatRepository
import app.model.ChatType

/**
 * 채널 색상 설정 Use Case
 */
class ChannelColorUseCase(
    private val chatRepository: ChatRepository
) : BaseUseCase<ChannelColorUseCase.Request, Result<Exception, Boolean>>() {

    data class Request(
        val channelId: String,
        val color: String,
        val type: ChatType
    )

    override suspend fun execute(param: Request): Result<Exception, Boolean> {
        return setChannelColor(param)
    }

    suspend fun setChannelColor(request: Request): Result<Exception, Boolean> {
        return   chatRepository.updateChatColor(
            request.channelId, request.color, request.type
        ).fold({ failure ->
            mapFailure(failure) ?: Result.Fail(ResponseError.Idle)
        }, {
            // Whatever the repository returns on success is discarded; callers only learn that the
            // update succeeded.
            Result.Success(true)
        }) as Result<Exception, Boolean>
    }
}
