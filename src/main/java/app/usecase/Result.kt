package app.usecase

/**
 * Outcome of a use case: either a failure or a success value.
 */
sealed class Result {

    /**
     * Runs exactly one lambda, switchFail for Fail or switchSuccess for Success. Because Result is
     * sealed, the when needs no else. foldSafe and foldChecked behave the same way.
     */
    fun <T> fold(
        switchFail: (Any?) -> T,
        switchSuccess: (Any?) -> T
    ): T {
        return when (this) {
            is Fail -> switchFail(this.fail)
            is Success -> switchSuccess(this.success)
        }
    }

    fun <T> foldSafe(
        switchFail: (Any?) -> T,
        switchSuccess: (Any?) -> T
    ): T = when (this) {
        is Fail -> switchFail(this.fail)
        is Success -> switchSuccess(this.success)
    }

    fun <T> foldChecked(
        switchFail: (Any?) -> T,
        switchSuccess: (Any?) -> T
    ): T = when (this) {
        is Fail -> switchFail(this.fail)
        is Success -> switchSuccess(this.success)
    }

    data class Success(val success: Any?) : Result()
    data class Fail(val fail: Any?) : Result()
}
