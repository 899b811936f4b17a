/*
 * One-member sealed exception whose NoDayPin carries an overridable Korean default message.
 */
package account.state

sealed class AttendanceError : Exception() {
    data class NoDayPin(override val message: String? = "받을 출석핀이 없습니다.",) : AttendanceError()
}
