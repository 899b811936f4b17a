/*
 * Asks the chat repository to leave a channel. Only when that call succeeds is the channel removed
 * from the shared ChatListManager list and true reported. On failure the list is left untouched,
 * and the error is mapped with ResponseError.Idle as the fallback.
 */
package app.usecase

import account.state.ResponseError
import app.chat.ChatRepository
import kr.co.weltalio.amasia.main.chatlist.ChatListManager

class LeaveChannelUseCase(private val chatRepository: ChatRepository) :
	BaseUseCase<LeaveChannelUseCase.Request, Result<Exception, Boolean>>() {
	override suspend fun execute(params: Request): Result<Exception, Boolean> = leaveChannel(params)

	data class Request(val channelId: String)

	suspend fun leaveChannel(request: Request): Result<Exception, Boolean> =
		chatRepository.leaveChannel(
			channelId = request.channelId
		).fold(
			switchSuccess = {
				// ✅ API 호출 성공 시 UI 리스트에서 즉시 채널 제거
				ChatListManager.getInstance().removeChannel(request.channelId)

				Result.Success(true)
			},
			switchFail = { mapFailure(it) ?: Result.Fail(ResponseError.Idle) }
		)
}
