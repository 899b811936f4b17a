/*
 * Joins a chat room with a receiver after checking the block list. A non-blank channel id leads to
 * sendTypingStatus, while a blank one is built from the two user ids and then passed to
 * sendReadReceipt. The Request is mutated in place, so a caller holding it sees the generated
 * channelId afterwards.
 */
package app.usecase

import account.state.AccessError
import account.state.ChannelError
import app.chat.ChatRepository
import app.chat.UserBlockRepository
import app.log.Logger
import app.pref.UserPrefs

class JoinChatRoom(
    private val chatRepository: ChatRepository,
    private val blockRepository: UserBlockRepository,
    private val userPref: UserPrefs,
) : BaseUseCase<JoinChatRoom.Request, Result<Exception, Boolean>>() {

    override suspend fun execute(params: Request): Result<Exception, Boolean> = join(params)

    // Request 데이터 클래스
    data class Request(
        var channelId: String,
        val receiverId: String,
        val chatPin: Int
    ) {
        override fun toString(): String =
            "Request(channelId='$channelId', receiverId='$receiverId', chatPin=$chatPin)"
    }

    private suspend fun join(req: Request): Result<Exception, Boolean> {
        // The block check runs first, so a blocked receiver fails with AccessError.Blocked before
        // any chat repository call.
        return if (blockRepository.isBlocked(req.receiverId)) {
            Result.Fail(AccessError.Blocked())
        } else {
            if (req.channelId.isNotBlank()) {
                if (req.receiverId.isNotBlank()) {
                    chatRepository.sendTypingStatus(req.channelId, req.receiverId, req.chatPin)
                } else {
                    // A channel id without a receiver is logged and rejected as
                    // ChannelError.ChannelNotCreated.
                    Logger.log("PostChatRoomJoin", req.toString())
                    Logger.error(Throwable("Join Data 이상"))
                    return Result.Fail(ChannelError.ChannelNotCreated())
                }
            } else {
                // The id order depends only on the local user's gender. With userId u1 and
                // receiver r9, a female user gets "r9_u1" and any other user gets "u1_r9".
                val user1 = if (userPref.isUserGenderIsFemale) req.receiverId else userPref.userId
                val user2 = if (userPref.isUserGenderIsFemale) userPref.userId else req.receiverId
                req.channelId = "${user1}_${user2}"

                chatRepository.sendReadReceipt(req.channelId, req.receiverId, req.chatPin)
            }
            Result.Success(true)
        }
    }
}
