package account.auth

internal class ChatRoomMemoCallback(private val receiver: ChatRoomViewModel) : Function1<Pair<*, *>, Unit> {
    /**
     * Passes the untyped pair through; the view model decides how to read it.
     */
    fun applyMemo(pair: Pair<*, *>) { receiver.setPagingState(pair) }

    override fun invoke(p1: Pair<*, *>) { applyMemo(p1) }
}
