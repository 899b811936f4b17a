/*
 * Asks ChatRepository to create a group from the given ids and names, and passes the resulting
 * ChatGroup list through unchanged on success.
 */
package app.usecase

import account.state.ResponseError
import app.chat.ChatRepository
import com.weltalio.model.ChatGroup

class ChatGroupListUseCase(
    private val chatRepository: ChatRepository
) : BaseUseCase<ChatGroupListUseCase.Request, Result<Exception, List<ChatGroup>>>() {

    override suspend fun execute(request: Request): Result<Exception, List<ChatGroup>> {
        // Failures go through mapFailure, falling back to Result.Fail(ResponseError.Idle) when it
        // yields null; the fold result is cast to the declared return type.
        return chatRepository.createGroup(request.ids, request.names).fold(
                switchFail = { failure ->
                    mapFailure(failure) ?: Result.Fail(ResponseError.Idle)
                },
                switchSuccess = { response -> Result.Success(response) }
        ) as Result<Exception, List<ChatGroup>>
    }

    data class Request(val ids: List<String>, val names: List<String>)
}
