/*
 * Unblocks a target user on the server and, once that succeeds, removes the same user from the
 * local BlockManager list, returning the target id.
 */
package app.usecase

import account.state.ResponseError
import block.BlockManager
import app.chat.UserApi
import app.usecase.Result

class SendTargetUseCase(
    private val commonRepository: UserApi
) : BaseUseCase<SendTargetUseCase.SendTargetRequest, Result<Exception, String>>() {

    override suspend fun execute(param: SendTargetRequest): Result<Exception, String> = sendTarget(param)

    data class SendTargetRequest(
        val targetId: String,
        var targetNickName: String,
        val seq: Long
    ) {
        override fun toString(): String {
            return "Request(targetId=$targetId, targetNickName=$targetNickName, seq=$seq)"
        }
    }

    suspend fun sendTarget(request: SendTargetRequest): Result<Exception, String> {
        return commonRepository.unblockUser(request.seq, request.targetId).fold({
            // On failure the local block list is left untouched, and errors that mapFailure leaves
            // unmapped become ResponseError.Idle.
            mapFailure(it) ?: Result.Fail(ResponseError.Idle)
        }, {
            BlockManager.getInstance().removeBlockedUser(request.targetId)
            // The result carries the unblocked user's id back to the caller.
            Result.Success(request.targetId)
        })
    }
}
