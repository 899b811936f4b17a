/*
 * Session states extending ResponseError; the object cases carry nothing, and the others require a
 * nullable message.
 */
package account.state

sealed class SessionState : ResponseError() {
	object SessionIdle: SessionState()
	/**
	 * Not data classes, so equal messages don't make two instances equal.
	 */
	class SessionWarning(override val message: String?) : SessionState()
	class SessionAlert(override val message: String?) : SessionState()
	class SessionNotice(override val message: String?) : SessionState()

	object SessionClosed : SessionState()
	class SessionTimeout(override val message: String?) : SessionState()
	class SessionRefused(override val message: String?) : SessionState()
	object SessionExpired: SessionState()
}
