/*
 * Profile upload and review outcomes as sealed exceptions; singleton objects mark states without
 * data, and the upload failures override message with a default text.
 */
package account.state

sealed class UploadFailureException : java.lang.Exception() {
	object ProfileNone : UploadFailureException()
	object ProfileCancelled : UploadFailureException()
	object ProfileSkipped : UploadFailureException()

	data class ProfileBackgroundPhotoUploadFail(override val message: String? = "프로필 배경 사진 업로드에 실패 했습니다.") :
		UploadFailureException()

	data class ProfilePhotoUploadFail(override val message: String? = "프로필 사진 업로드에 실패 했습니다.") :
		UploadFailureException()

	data class ProfileVoiceUploadFail(override val message: String? = "회원가입 인사말 업로드에 실패 했습니다.") :
		UploadFailureException()

	/**
	 * Review results keep their text in alertTitle and alertMessage rather than message, which
	 * stays null from the no-argument Exception constructor.
	 */
	data class ReviewResultIsBlock(val alertTitle: String, val alertMessage: String) : UploadFailureException()
	data class ReviewResultIsReject(val alertTitle: String, val alertMessage: String) : UploadFailureException()

	object ReviewPending : UploadFailureException()
	object ReviewCancelled: UploadFailureException()
}
