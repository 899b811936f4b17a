/*
 * Callback that sets a received string directly as the room name.
 */
package account.auth

internal class ChatRoomNameCallback(private val receiver: ChatRoomViewModel) : Function1<String, Unit> {
    override fun invoke(p1: String) { receiver.roomName.value = p1 }
}
