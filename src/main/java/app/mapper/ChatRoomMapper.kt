/*
 * Converts a chat list entry into a ChatRoom, choosing the gender-specific fields by the gender
 * stored in the user preferences. Each call also writes the entry's auto-translate flag and font
 * size into the shared ChatPrefs object, so those settings end up holding the values of whichever
 * entry was mapped last.
 */
package app.mapper

import app.model.FontSize
import app.pref.ChatPrefs
import app.pref.UserPrefs
import com.weltalio.model.ChatRoom
import kr.co.weltalio.amasia.model.ChatListModel

class ChatRoomMapper(
    private val userPref: UserPrefs
) {

    fun toChatRoom(type: ChatListModel): ChatRoom {
        return ChatRoom().also {
            it.channelId = type.getChannelId()
            it.maleId = type.getMaleId()
            it.femaleId = type.getFemaleId()
            it.unReadMessageCount = type.unReadMessageCount
            it.unReadStarMessageCount = type.unReadStarMessageCount
            it.roomColor = type.getRoomColor()
            it.listColor = type.getListColor()
            it.pin = type.getPin()
            // A female user gets the m-prefixed block flag and the f-prefixed room name; any other
            // user gets the opposite pair.
            it.isBlocked = if (userPref.isUserGenderIsFemale) type.mIsBlocked else type.fIsBlocked
            it.roomName = if (userPref.isUserGenderIsFemale) type.fRoomName else type.mRoomName
            it.lastMessageJoin = type.lastMessageModel
            // Uses the female participant when present, otherwise the male one.
            it.receiveUser = type.femaleJoin ?: type.maleJoin
            it.isForPublisherPost = type.isForPublisherPost
            it.channelGroupItemsJoin = type.ChannelGroupItemsJoin

            ChatPrefs.apply {
                isEnabled = type.isAutoTrans
                fontSize = type.fontSize?.let { fontSize -> FontSize.fromCode(fontSize) } ?: FontSize.Default
            }
            it.hasMemo = type.isMemo
        }
    }
}
