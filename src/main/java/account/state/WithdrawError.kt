/*
 * Single data-class exception whose message defaults to a Korean string and can be overridden.
 */
package account.state

sealed class WithdrawError : Exception() {
    data class Withdraw(override val message: String? = "탈퇴계정") : WithdrawError()
}
