/*
 * Applies one of two group changes to a channel through ChatRepository, chosen by ModifyAction,
 * and always returns Result.Success(None()) whatever the repository reports.
 */
package app.usecase

import app.chat.ChatRepository
import app.usecase.BaseUseCase.None

class ChatGroupModifyUseCase(
    private val chatRepository: ChatRepository
) : BaseUseCase<ChatGroupModifyUseCase.Request, Result<Exception, None>>() {

    override suspend fun execute(request: Request): Result<Exception, None> {
        // Failures are reported as success as well
        return when(request.type) {
            ModifyAction.EDIT -> {
                // EDIT forwards groupId and isFix exactly as given, nulls included.
                chatRepository.updateChannelGroup(request.groupId, request.channelId, request.isFix).fold(
                        switchFail = { Result.Success(None()) },
                        switchSuccess = { Result.Success(None()) }
                ) as Result<Exception, None>
            }
            ModifyAction.DELETE -> {
                // DELETE needs a non-null groupId: a null one throws NullPointerException here,
                // before the repository is called, and that exception is not turned into a Result.
                chatRepository.removeChannelFromGroup(request.groupId!!, request.channelId).fold(
                        switchFail = { Result.Success(None()) },
                        switchSuccess = { Result.Success(None()) }
                ) as Result<Exception, None>
            }
        }
    }

    enum class ModifyAction {
        EDIT,
        DELETE
    }

    data class Request(val type: ModifyAction, val groupId: String?, val channelId: String, val isFix: Int?)
}
