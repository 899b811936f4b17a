package kr.co.weltalio.amasia.model

/** Sort orders of the chat list, as picked in ChatListOrderDialog. */
enum class ChatListOrder {
    LATEST_CHAT,
    LATEST_CONNECT,
    OLD_CHAT
}
