/*
 * Loads a channel's info and turns it into a ChatRoom for the current user, rejecting missing or
 * blocked channels. The caller's synced flag is passed through to getChannelInfo, and failures go
 * through mapFailure with Idle as the fallback.
 */
package app.usecase

import account.state.AccessError
import account.state.ChannelError
import account.state.ResponseError
import app.chat.ChatRepository
import app.mapper.ChatRoomMapper
import app.pref.UserPrefs
import com.weltalio.model.ChatRoom

class GetChatRoomUseCase(
    private val mapper: ChatRoomMapper,
    private val chatRepository: ChatRepository,
    private val userPref: UserPrefs
) : BaseUseCase<GetChatRoomUseCase.Request, Result<Exception, ChatRoom>>() {
    data class Request(val channelId: String, val synced: Boolean)

    override suspend fun execute(data: Request): Result<Exception, ChatRoom> {
        return chatRepository.getChannelInfo(data.channelId, data.synced).fold(
            { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
            {
                if (it == null) {
                    // A null result is reported as ChannelNotCreated here, where ChatSendUseCase
                    // reports NoData.
                    Result.Fail(ChannelError.ChannelNotCreated())
                } else if ((userPref.isUserGenderIsFemale && it.fIsBlocked) ||
                    (!userPref.isUserGenderIsFemale && it.mIsBlocked)
                ) {
                    // Female users are checked against fIsBlocked and all others against
                    // mIsBlocked.
                    Result.Fail(AccessError.Blocked())
                } else {
                    Result.Success(mapper.toChatRoom(it))
                }
            }
        ) as Result<Exception, ChatRoom>
    }
}
