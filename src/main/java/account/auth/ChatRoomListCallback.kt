/*
 * Callback that publishes a loaded list as chat rooms. The unchecked cast checks only that the
 * value is a List, not its element types.
 */
package account.auth

import com.weltalio.model.ChatRoom

internal class ChatRoomListCallback(private val receiver: ChatRoomViewModel) : Function1<List<*>, Unit> {
    @Suppress("UNCHECKED_CAST")
    fun setList(list: List<*>) { receiver.chatListEvent.value = list as List<ChatRoom> }
    override fun invoke(p1: List<*>) { setList(p1) }
}
