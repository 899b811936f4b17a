/*
 * A use case around the repository's memo lookup for one channel: the memo is passed through as a
 * success and a failure becomes a Result.Fail.
 */
package memo

import account.state.ResponseError
import app.chat.ChatRepository
import app.usecase.BaseUseCase
import app.usecase.Result

class ChatMemoUseCase(
    private val chatRepository: ChatRepository
) : BaseUseCase<ChatMemoUseCase.Request, Result<Exception, String>>() {

    override suspend fun execute(request: Request): Result<Exception, String> {
        // When mapFailure returns null, the failure falls back to ResponseError.Idle, so the
        // caller gets a Fail either way.
        return chatRepository.getChannelMemo(request.channelId).fold(
                switchFail = { failure ->
                    mapFailure(failure) ?: Result.Fail(ResponseError.Idle)
                },
                switchSuccess = { memo -> Result.Success(memo) }
        ) as Result<Exception, String>
    }

    data class Request(val channelId: String)
}
