/*
 * Deletes a message by handing its id to the chat repository's expireChannel call and turning both
 * outcomes into a Result.
 */
package app.usecase

import account.state.ResponseError
import app.chat.ChatRepository

/**
 * 메세지를 삭제하는 유스케이스
 */
class DeleteMessageUseCase(
    private val chatRepository: ChatRepository,
) : BaseUseCase<DeleteMessageUseCase.Request, Result<Exception, Boolean>>() {

    override suspend fun execute(params: Request): Result<Exception, Boolean> {
        // Failures go through mapFailure first; only when that yields null does the result become
        // Fail(ResponseError.Idle), while success passes the repository's Boolean through
        // unchanged.
        return chatRepository.expireChannel(params.messageId)
            .fold(
                { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
                { Result.Success(it) }
            ) as Result<Exception, Boolean>
    }

    data class Request(
        val messageId: String,
    )
}
