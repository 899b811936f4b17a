/*
 * Input-text exceptions that carry only overridable Korean messages; these classes do no length or
 * word checking themselves.
 */
package account.state

sealed class WordError : Exception() {
    data class NeedMinLength(override val message: String? = "최소 5글자 이상 입력",) : WordError()
    data class LimitMaxLength(override val message: String? = "최대 60글자 초과 불가",) : WordError()
    data class IncludeRestrictWords(override val message: String? = "금지어가 포함되어 있음",) : WordError()
}
