/*
 * HasRestrictWord pairs an overridable Korean default message with a required restrictSecond
 * value.
 */
package account.state

sealed class RestrictedTextError : Exception() {
    data class HasRestrictWord(override val message: String? = "사용 불가능한 문구가 포함 됨.",val restrictSecond:Int) : RestrictedTextError()
}
