package kr.co.weltalio.amasia.model

/**
 * How the chat list is ordered.
 */
enum class ChatListOrder {
    LATEST_CHAT,
    LATEST_CONNECT,
    OLD_CHAT
}
