/*
 * Callback that ignores its flag. It posts a sent signal, restarts the send timeout timer, then
 * requests a refresh.
 */
package account.auth

internal class ChatRoomLeaveCallback(private val receiver: ChatRoomViewModel) : Function1<Boolean, Unit> {
    fun onLeave(z: Boolean) {
        receiver.messageSent.postValue(Unit)
        receiver.sendTimeoutTimer.restart()
        receiver.requestRefresh()
    }

    override fun invoke(p1: Boolean) { onLeave(p1) }
}
