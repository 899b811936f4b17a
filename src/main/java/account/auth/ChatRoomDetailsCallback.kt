/*
 * Copies a loaded chat room onto the view model: it stores the room, reads translation and size
 * settings from ChatPrefs, and asks FollowingManager about the follow state. It then pushes each
 * room field into its own observable. The title and pin use postValue, so they can arrive after
 * the fields that are set directly.
 */
package account.auth

import app.follow.FollowingManager
import app.pref.ChatPrefs
import com.weltalio.model.ChatRoom

internal class ChatRoomDetailsCallback(private val receiver: ChatRoomViewModel) : Function1<ChatRoom, Unit> {
    fun applyChatRoom(room: ChatRoom) {
        receiver.roomInfo = room
        receiver.translateChanged.value = ChatPrefs.isEnabled
        receiver.fontSizeChanged.value = ChatPrefs.getSortOrder()
        receiver.roomName.postValue(room.roomName ?: room.receiveUser?.nickname)
        receiver.pin.postValue(room.pin)
        receiver.followChanged.value = FollowingManager.getInstance().isFollowing(receiver.receiverId)
        receiver.roomColor.value = room.roomColor
        receiver.roomListColor.value = room.listColor
        // Sending is enabled only when the group join record exists and its isFix equals 1. A null
        // record or any other value disables it.
        receiver.isSendEnabled.value = (room.channelGroupItemsJoin != null && room.channelGroupItemsJoin!!.isFix == 1)
        receiver.groupIdData.value = room.channelGroupItemsJoin?.groupId
        receiver.enabledData.value = room.hasMemo
    }

    override fun invoke(p1: ChatRoom) { applyChatRoom(p1) }
}
