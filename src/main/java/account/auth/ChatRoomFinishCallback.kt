/*
 * Callback that calls the view model's onFinish and ignores the Boolean result.
 */
package account.auth

internal class ChatRoomFinishCallback(private val receiver: ChatRoomViewModel) : Function1<Boolean, Unit> {
    fun finishScreen(z: Boolean) { receiver.onFinish() }
    override fun invoke(p1: Boolean) { finishScreen(p1) }
}
