/*
 * Stateless singleton callback that takes a Boolean result and does nothing with it.
 */
package account.auth

internal object ChatRoomIgnoreResult : Function1<Boolean, Unit> {
    fun ignoreResult(z: Boolean) {}
    override fun invoke(p1: Boolean) { ignoreResult(p1) }
}
