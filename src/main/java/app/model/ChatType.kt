package app.model

/**
 * Which colour of a chat room is changed: the room's background or its row in the chat list.
 * The code is what the server and the chat socket receive as the colour's "type".
 */
enum class ChatType(val code: String) {
    ROOM("room"),
    LIST("list")
}
