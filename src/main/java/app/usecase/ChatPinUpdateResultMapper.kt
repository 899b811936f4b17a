package app.usecase

class ChatPinUpdateResultMapper(
	private val request: ChatPinUpdateUseCase.ChatPinUpdateRequest
) {
	// 응답 값과 무관하게 변경 요청한 핀 값을 반환
	fun toResult(updated: Boolean): Result<Exception, Int> {
		// Even updated == false yields Success here.
		return Result.Success(request.changeChatPin)
	}
}
