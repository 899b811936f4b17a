package app.usecase

/**
 * Outcome of a use case: either a failure (F) or a success value (S).
 */
sealed class Result<out F, out S> {

    /**
     * Runs exactly one lambda, switchFail for Fail or switchSuccess for Success. Because Result is
     * sealed, the when needs no else. foldSafe and foldChecked behave the same way.
     */
    fun <T> fold(
        switchFail: (F) -> T,
        switchSuccess: (S) -> T
    ): T {
        return when (this) {
            is Fail -> switchFail(this.fail)
            is Success -> switchSuccess(this.success)
        }
    }

    fun <T> foldSafe(
        switchFail: (F) -> T,
        switchSuccess: (S) -> T
    ): T = when (this) {
        is Fail -> switchFail(this.fail)
        is Success -> switchSuccess(this.success)
    }

    fun <T> foldChecked(
        switchFail: (F) -> T,
        switchSuccess: (S) -> T
    ): T = when (this) {
        is Fail -> switchFail(this.fail)
        is Success -> switchSuccess(this.success)
    }

    /**
     * Runs transform on a success and failureTransform on a failure; each returns the next Result.
     */
    fun <F2, S2> map(
        transform: (S) -> Result<F2, S2>,
        failureTransform: (F) -> Result<F2, S2>
    ): Result<F2, S2> = fold(failureTransform, transform)

    data class Success<out S>(val success: S) : Result<Nothing, S>()
    data class Fail<out F>(val fail: F) : Result<F, Nothing>()
}
