/*
 * Callback that sets the view model's follow flag to true whatever Boolean it receives.
 */
package account.auth

internal class ChatRoomBlockCallback(private val receiver: ChatRoomViewModel) : Function1<Boolean, Unit> {
    fun markBlocked(z: Boolean) { receiver.followChanged.value = true }
    override fun invoke(p1: Boolean) { markBlocked(p1) }
}
