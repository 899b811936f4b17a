package account.auth

import app.usecase.ChannelExitUseCase
import com.weltalio.model.Chat
import kr.co.weltalio.amasia.main.chatlist.ChatListManager

internal class ChatRoomChatListCallback(private val receiver: ChatRoomViewModel) : Function1<List<Chat>, Unit> {
    /**
     * Expects a non-empty list: first() throws NoSuchElementException on an empty one.
     */
    fun onChatListLoaded(chatList: List<Chat>) {
        receiver.chatUpdated.value = chatList
        // Marks the channel as read when the first message is an unread one from the other side
        if (chatList.first().message != null && chatList.first().message?.isMy == false && chatList.first().message?.isRead == false) {
            // Both the exit request and the local markRead run only under the unread check above.
            receiver.updateChatMessageReadState(ChannelExitUseCase.Request(receiver.channelId))
            ChatListManager.getInstance().markRead(receiver.channelId)
        }
    }

    override fun invoke(p1: List<Chat>) { onChatListLoaded(p1) }
}
