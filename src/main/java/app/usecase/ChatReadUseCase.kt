/*
 * Handles a read request by calling the chat repository's deleteMessage for a single id (ONE) or
 * deleteAllMessages for the given id (ALL), and reports true on success. execute passes straight
 * to markChatRead, which picks the call by ReadType.
 */
package app.usecase

import account.state.ResponseError
import app.chat.ChatRepository

class ChatReadUseCase(
    private val chatRepository: ChatRepository
) : BaseUseCase<ChatReadUseCase.ChatReadRequest, Result<Exception, Boolean>>() {
    enum class ReadType {
        ONE,
        ALL
    }

    data class ChatReadRequest(
        val type : ReadType,
        val id : String
    ) {
        override fun toString(): String = "Request(type=$type, id=$id)"
    }
    override suspend fun execute(param: ChatReadRequest): Result<Exception, Boolean> {
        return markChatRead(param)
    }

    /**
     * Both branches handle failure the same way: mapFailure is tried first, and ResponseError.Idle
     * is used when it returns null. Success never carries false.
     */
    suspend fun markChatRead(request: ChatReadRequest): Result<Exception, Boolean> {
        return when(request.type) {
            ReadType.ONE -> {
                chatRepository.deleteMessage(request.id).fold(
                    switchSuccess = {
                        Result.Success(true)
                    },
                    switchFail = {
                        mapFailure(it) ?: Result.Fail(ResponseError.Idle)
                    }
                )
            }
            ReadType.ALL -> {
                chatRepository.deleteAllMessages(request.id).fold(
                    switchSuccess = {
                        Result.Success(true)
                    },
                    switchFail = {
                        mapFailure(it) ?: Result.Fail(ResponseError.Idle)
                    }
                )
            }
        }
    }
}
