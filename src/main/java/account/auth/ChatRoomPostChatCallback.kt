/*
 * Callback that posts each received chat to the view model's new chat observable.
 */
package account.auth

import com.weltalio.model.Chat

internal class ChatRoomPostChatCallback(private val receiver: ChatRoomViewModel) : Function1<Chat, Unit> {
    fun postChat(chat: Chat) { receiver.newChat.postValue(chat) }
    override fun invoke(p1: Chat) { postChat(p1) }
}
