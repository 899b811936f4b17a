package account.auth

import app.follow.FollowingManager
import app.pref.ChatPrefs
import com.weltalio.model.ChatRoom

internal class ChatRoomDetailsCallback(private val receiver: ChatRoomViewModel) : Function1<ChatRoom, Unit> {
    fun applyChatRoom(room: ChatRoom) {
        receiver.loadingData.postValue(false)
        receiver.setRoomInfo(room)
        receiver.enabledData.value = ChatPrefs.isEnabled
        receiver.sortOrderData.value = ChatPrefs.getSortOrder()
        // Falls back to the other user's nickname when roomName is null; null if both are missing.
        receiver.roomNameData.postValue(room.roomName ?: room.receiveUser?.nickname)
        receiver.pinData.postValue(room.pin)
        receiver.followingData.value = FollowingManager.getInstance().isFollowing(receiver.receiverIdOf())
        receiver.roomColorData.value = room.roomColor
        receiver.listColorData.value = room.listColor
        // True only when a group join exists and its isFix equals 1.
        receiver.fixedData.value = (room.channelGroupItemsJoin != null && room.channelGroupItemsJoin!!.isFix == 1)
        // Null when the room belongs to no group.
        receiver.groupIdData.value = room.channelGroupItemsJoin?.groupId
        receiver.memoData.value = room.hasMemo
    }

    override fun invoke(p1: ChatRoom) { applyChatRoom(p1) }
}
