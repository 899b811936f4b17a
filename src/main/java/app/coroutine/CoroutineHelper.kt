/*
 * Runs a suspend lambda with a receiver by calling it directly as a plain function that takes a
 * continuation. startCoroutine hands the block a wrapped continuation and completes it with the
 * immediate result or the thrown error. runInScope passes the scope itself as the continuation.
 * When the block returns without suspending, the value goes to scope.l0, and that outcome is
 * returned, rethrown, or reported as suspended.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.h_2
import kotlinx.coroutines.internal.d0_2
import kotlinx.coroutines.internal.x_2
import sc.b0_2
import sc.d2_2

object CoroutineHelper {
    @JvmStatic
    fun startCoroutine(
        block: suspend Any?.() -> Any?,
        receiver: Any?,
        completion: Continuation<Any?>
    ) {
        val actualCompletion = h_2.a(completion)
        val result = try {
            val context = completion.context
            // the coroutine's thread context is only applied while the block runs
            val value = d0_2.c(context, null)
            try {
                (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, actualCompletion)
            } finally {
                d0_2.a(context, value)
            }
        } catch(e: Throwable) {
            // A synchronous throw from the block completes the continuation with a failure instead
            // of reaching the caller.
            actualCompletion.resumeWith(Result.failure(e))
            return
        }
        // A block that suspended resumes the continuation itself later, so resuming here as well
        // would complete it twice.
        if (result !== COROUTINE_SUSPENDED) {
            actualCompletion.resumeWith(Result.success(result))
        }
    }

    @JvmStatic
    fun runInScope(
        scope: x_2,
        receiver: Any?,
        block: suspend Any?.() -> Any?
    ): Any? {
        // a failure of the block completes the scope exceptionally
        val result = try {
            (block as Function2<Any?, Any?, Any?>)(receiver, scope)
        } catch(e: Throwable) {
            b0_2(e)
        }
        return if (result === COROUTINE_SUSPENDED) {
            COROUTINE_SUSPENDED
        } else {
            val mResult = scope.l0(result)
            // If l0 yields d2_2.b, the caller receives COROUTINE_SUSPENDED rather than a value.
            if (mResult === d2_2.b) {
                COROUTINE_SUSPENDED
            } else {
                // A failure carried in b0_2 is thrown to the caller through its field a.
                if (mResult is b0_2) {
                    throw mResult.a
                }
                d2_2.h(mResult)
            }
        }
    }
}
