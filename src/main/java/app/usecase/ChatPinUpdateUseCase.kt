/*
 * Sends a chat pin change for one channel, passing both the current and requested pin values, and
 * on success returns the requested pin through ChatPinUpdateResultMapper rather than a value from
 * the server.
 */
package app.usecase

import account.state.ResponseError
import app.chat.ChatRepository

/**
 * 채널 핀 설정/해제 UseCase
 */
class ChatPinUpdateUseCase(
	private val chatRepository: ChatRepository
) : BaseUseCase<ChatPinUpdateUseCase.ChatPinUpdateRequest, Result<Exception, Int>>() {

	data class ChatPinUpdateRequest(
		val channelId: String,
		val originChatPin: Int,
		val changeChatPin: Int
	)

	suspend fun updateChatPin(
		request: ChatPinUpdateRequest
	): Result<Exception, Int> {
		return chatRepository
			.updateChatPin(
				channelId = request.channelId,
				prePin = request.originChatPin,
				afterPin = request.changeChatPin
			).fold(
				switchSuccess = ChatPinUpdateResultMapper(request)::toResult,
				switchFail = { failure ->
					mapFailure(failure) ?: Result.Fail(ResponseError.Idle)
				}
			)
	}

	override suspend fun execute(params: ChatPinUpdateRequest): Result<Exception, Int> {
		return updateChatPin(params)
	}
}
