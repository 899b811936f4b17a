/*
 * Callback that ignores its flag. It resumes the view model first, then tells the shared chat list
 * manager to resume this channel.
 */
package account.auth

import kr.co.weltalio.amasia.main.chatlist.ChatListManager

internal class ChatRoomResumeCallback(private val receiver: ChatRoomViewModel) : Function1<Boolean, Unit> {
    fun onResumeAndLoad(z: Boolean) {
        receiver.onResume()
        ChatListManager.getInstance().resume(receiver.channelId)
    }

    override fun invoke(p1: Boolean) { onResumeAndLoad(p1) }
}
