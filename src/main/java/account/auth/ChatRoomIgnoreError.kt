/*
 * Stateless singleton callback that takes an exception and does nothing with it.
 */
package account.auth

internal object ChatRoomIgnoreError : Function1<Exception, Unit> {
    fun ignoreError(e: Exception) {}
    override fun invoke(p1: Exception) { ignoreError(p1) }
}
