/*
 * Sealed set of account block outcomes thrown as exceptions; the data cases override message with
 * a default text, and both suspension cases carry a SuspendedModel.
 */
package account.state

import kr.co.weltalio.amasia.model.SuspendedModel

sealed class AccountBlockException : Exception() {
	object AccountBlockNone : AccountBlockException()
	data class LimitedBlock(override val message: String? = "사용 정지 중", val suspendedModel: SuspendedModel) : AccountBlockException()
	data class NoData(override val message: String? = "가입 정보가 없습니다.") : AccountBlockException()
	object BlockPending : AccountBlockException()
	data class UnlimitedBlock(override val message: String? = "영구 정지", val suspendedModel: SuspendedModel) : AccountBlockException()
	/**
	 * Unlike the message, goToUrl has no default and must always be supplied.
	 */
	data class Warning(override val message: String? = "휴면 또는 계정 잠금 등 회원 상태가 다른 경우", val goToUrl: String) : AccountBlockException()
}
