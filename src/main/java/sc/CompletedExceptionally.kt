package sc

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

public open class CompletedExceptionally(
    @JvmField val cause: Throwable,
    handled: Boolean = false
) {
    // 1 once the exception has been handled, 0 otherwise
    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    /**
     * Returns `true` if the exception was handled by this state.
     */
    public fun isHandled(): Boolean = _handled != 0

    /**
     * Marks this exception as handled.
     *
     * Returns `true` only for the call that changed it from unhandled to handled.
     */
    public fun makeHandled(): Boolean = handledUpdater.compareAndSet(this, 0, 1)

    override fun toString(): String = "${classSimpleName()}[$cause]"

    private companion object {
        /**
         * The field is found by its name "_handled" at runtime, so it must stay a volatile Int
         * with that name.
         */
        val handledUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally::class.java, "_handled")
    }
}
