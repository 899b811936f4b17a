/*
 * Base for use cases: subclasses implement execute, and invoke runs it on the IO dispatcher and
 * hands the result to a callback on the main dispatcher. mapFailure turns server errors into the
 * errors the screens show. It returns null for anything it does not handle, so each caller picks
 * its own fallback.
 */
package app.usecase

import account.state.NoticeError
import account.state.ResponseError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class BaseUseCase<P, out R> {
    /**
     * Marker type for use cases that take or return nothing; each None() call creates a separate
     * instance.
     */
    class None

    abstract suspend fun execute(param: P): R

    private fun mapCircuitBreak(failure: ResponseError.AlertBreak): NoticeError {
        // Missing circuit-break data gives a MessageNotice with empty text, and so does any action
        // not listed below.
        val response = failure.circuitBreak ?: return NoticeError.MessageNotice("")

        return when (response.action) {
            "LOGOUT" -> NoticeError.TextNotice(failure.alert?.message ?: "")
            "MYINFO", "EXIT", "MAIN" -> NoticeError.MessageNotice(failure.alert?.message ?: "")
            "SYSTEM_WEB_N_EXIT", "SYSTEM_WEB", "WEBVIEW" ->
                NoticeError.UrlNotice(failure.alert?.message ?: "", failure.circuitBreak.url ?: "")

            else -> NoticeError.MessageNotice("")
        }
    }

    fun mapFailure(failure: Exception): Result.Fail<Exception>? {
        return when (failure) {
            is ResponseError.AlertBreak -> {
                Result.Fail(mapCircuitBreak(failure))
            }
            is ResponseError.DocumentError -> {
                // Only alert-type document errors are mapped, using the alert text or a fixed
                // fallback text; other document errors yield null.
                if (failure.error.isAlert) {
                    val alert = failure.error.alert
                    Result.Fail(
                        ResponseError.Message(
                            alert?.message
                                ?: "알 수 없는 오류가 발생하였습니다."
                        )
                    )
                } else null
            }
            else -> null
        }
    }

    /**
     * Executes the current use case.
     *
     * @param params Parameters to execute the use case with
     */
    operator fun invoke(
        params: P,
        onResult: (R) -> Unit = {}
    ) {
        // invoke returns at once. The main-dispatcher coroutine suspends on await and calls
        // onResult only after execute has finished.
        GlobalScope.async(Dispatchers.IO) {
            execute(
                params
            )
        }.let { deferred ->
            GlobalScope.launch(Dispatchers.Main) { onResult(deferred.await()) }
        }
    }

    /** Same as invoke, under the name that the screens call. */
    fun executeWith(params: P, onResult: (R) -> Unit = {}) = invoke(params, onResult)
}
