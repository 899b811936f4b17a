/*
 * Blocks another user after two local checks: ids listed as master ids in the start-up data and
 * users already in BlockManager's list are refused. Otherwise it calls the block endpoint, and on
 * success records the blocked user locally through BlockManager. The entry point picks the
 * endpoint: NONE uses the plain call, and any other value sends its string along.
 */
package app.usecase

import account.state.ResponseError
import account.state.ServiceError
import app.chat.UserApi
import app.pref.AppPrefs
import block.BlockManager
import com.weltalio.model.BlockUser
import kr.co.weltalio.amasia.model.BlockModel

class BlockUserUseCase(
    private val commonRepository: UserApi,
    private val appPref: AppPrefs
) : BaseUseCase<BlockUserUseCase.Request, Result<Exception, BlockModel>>() {

    data class Request(
        val targetId: String,
        val entryPoint: BlockEntryPoint
    )

    /**
     * Each constant carries the string sent to the server as the entry point; NONE's empty value
     * is never sent, because NONE selects the call without an entry.
     */
    enum class BlockEntryPoint(val value: String) {
        프로필("profile"),
        프로필_배경("profileBgImage"),
        프로필_이미지("profileImage"),
        내_목록("followList"),
        채팅("chatRoom"),
        대화목록("chatList"),
        구독("publisher"),
        NONE("")
    }

    override suspend fun execute(params: Request): Result<Exception, BlockModel> {
        return checkBlocked(params)
    }

    suspend fun checkBlocked(params: Request): Result<Exception, BlockModel> {
        // Set before any check, so the flag is raised even when the request ends in Fail.
        AppPrefs.blockListChanged = true
        // Users listed as master ids in the start-up data cannot be blocked
        val startUp = appPref.startUp
        val masterIds = startUp?.masterIds
        if (masterIds != null && masterIds.contains(params.targetId)) {
            return Result.Fail(ServiceError.Unspecified)
        }

        // A user already in the local block list yields ServiceError.Empty without a network call.
        if (BlockManager.getInstance().isBlocked(params.targetId)) {
            return Result.Fail(ServiceError.Empty)
        }

        return if (params.entryPoint == BlockEntryPoint.NONE) {
            // On success the local list gets the id from the response's user rather than
            // params.targetId; failures that mapFailure cannot translate become
            // ResponseError.Idle.
            commonRepository.blockUser(params.targetId).fold(
                switchSuccess = {
                    BlockManager.getInstance().addBlockUser(BlockUser(it.user.userId))
                    Result.Success(it)
                }, switchFail = {
                    mapFailure(it) ?: Result.Fail(ResponseError.Idle)
                }
            )
        } else {
            commonRepository.blockUserWithEntry(params.targetId, params.entryPoint.value).fold(
                switchSuccess = {
                    BlockManager.getInstance().addBlockUser(BlockUser(it.user.userId))
                    Result.Success(it)
                }, switchFail = {
                    mapFailure(it) ?: Result.Fail(ResponseError.Idle)
                }
            )
        }

    }
}
