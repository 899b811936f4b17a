/*
 * Stores the incoming pair as the view model's paging state, cast unchecked to Int and Boolean. It
 * then publishes the pair's first value as the memo change.
 */
package account.auth

internal class ChatRoomMemoCallback(private val receiver: ChatRoomViewModel) : Function1<Pair<*, *>, Unit> {
    @Suppress("UNCHECKED_CAST")
    fun applyMemo(pair: Pair<*, *>) { receiver.pagingState = pair as Pair<Int, Boolean>; receiver.memoChanged.value = receiver.pagingState.first }

    override fun invoke(p1: Pair<*, *>) { applyMemo(p1) }
}
