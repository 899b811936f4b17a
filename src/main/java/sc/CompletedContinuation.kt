/*
 * Records a resumed result together with the cancellation callbacks it carried. It counts as
 * cancelled once cancelCause is set, and invokeHandlers runs the cancel handler before
 * onCancellation, skipping any that are null.
 */
package sc

internal data class CompletedContinuation(
    @JvmField public val result: Any?,
    @JvmField public val cancelHandler: CancelHandler? = null,
    @JvmField public val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField public val idempotentResume: Any? = null,
    @JvmField public val cancelCause: Throwable? = null
) {
    val cancelled: Boolean get() = cancelCause != null

    public fun invokeHandlers(cont: CancellableContinuationImpl<*>, cause: Throwable) {
        cancelHandler?.let { cont.callCancelHandler(it, cause) }
        onCancellation?.let { cont.callOnCancellation(it, cause) }
    }
}
