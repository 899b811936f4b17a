/*
 * The only signup exception case is the message-free SignupIdle singleton.
 */
package account.state

sealed class SignupException : Exception() {
	object SignupIdle: SignupException()
}
