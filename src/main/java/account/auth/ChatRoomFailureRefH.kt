package account.auth

/**
 * Forwards every exception unchanged to the view model's shared failure handler.
 */
internal class ChatRoomFailureRefH(private val receiver: ChatRoomViewModel) : Function1<Exception, Unit> {
    fun handleFailure(p0: Exception) { receiver.handleFailure(p0) }
    override fun invoke(p1: Exception) { handleFailure(p1) }
}
