/*
 * Callback that restarts the view model's send timeout timer and ignores the Boolean it gets.
 */
package account.auth

internal class ChatRoomToggleCallback(private val receiver: ChatRoomViewModel) : Function1<Boolean, Unit> {
    fun refreshState(z: Boolean) { receiver.sendTimeoutTimer.restart() }
    override fun invoke(p1: Boolean) { refreshState(p1) }
}
