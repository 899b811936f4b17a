/*
 * Screen states as payload-free singleton objects extending ResponseError, so each case can be
 * matched by identity.
 */
package account.state

sealed class ScreenState: ResponseError() {
	object ScreenLoading : ScreenState()
	object ScreenEmpty : ScreenState()
	object ScreenError : ScreenState()
	object ScreenHome : ScreenState()
	object ScreenSettings : ScreenState()
	object ScreenProfile : ScreenState()
	object ScreenMain : ScreenState()
}
