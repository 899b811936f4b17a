/*
 * Two dropout rejections as exceptions, each only overriding message with a default explanatory
 * text.
 */
package account.state

sealed class DropoutException: Exception() {
	data class ForceDropout(override val message: String? = "강제 탈퇴된 계정. 재가입 불가 함을 알려야합니다.") : DropoutException()
	data class RemainWaitTime(override val message: String? = "재가입하려면 좀더 기다려야 함. 탈퇴후 재가입 제한") : DropoutException()
}
