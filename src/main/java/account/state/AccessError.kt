/*
 * Exceptions for refused actions; the three data classes carry overridable Korean default
 * messages, and Unavailable keeps the inherited null message.
 */
package account.state

sealed class AccessError : Exception() {
    data class NotAuth(override val message: String? = "인증회원 전용 기능입니다. 환전 인증을 해주세요.",) : AccessError()
    data class Blocked(override val message: String? = "내가 이미 차단한 유저입니다.",) : AccessError()
    data class NotEnoughPin(override val message: String? = "보유한 핀이 부족 합니다.",) : AccessError()
    object Unavailable : AccessError()
}
