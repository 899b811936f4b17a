package account.auth

/** A user's entry into a channel, as the message broker sends it. */
data class ChatJoin(
    val channelId: String,
    val userId: String
)
