package app.model

/**
 * The kinds of chat event the message queue hands to its listener.
 */
enum class ChatEventType {
    MESSAGE,
    JOIN,
    SYSTEM,
    PUBLISHER
}
