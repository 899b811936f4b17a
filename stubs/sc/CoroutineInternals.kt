// Stand-ins for the kotlinx.coroutines internals that the renamed copies in package sc
// (CompletedContinuation, CompletedExceptionally, JobNode) use and that nothing serves under these
// names: handlers, the cancellable continuation's handler calls, job nodes and their job, and the
// debug names.
package sc

internal abstract class CancelHandler {
    abstract fun invoke(cause: Throwable?)
}

internal class CancellableContinuationImpl<T> {
    fun callCancelHandler(handler: CancelHandler, cause: Throwable?) = handler.invoke(cause)

    fun callOnCancellation(onCancellation: (cause: Throwable) -> Unit, cause: Throwable) = onCancellation(cause)
}

internal interface DisposableHandle {
    fun dispose()
}

internal interface Incomplete {
    val isActive: Boolean
    val list: NodeList?
}

internal open class NodeBase

/** The nodes of a job, in the order they were added. */
internal class NodeList : NodeBase() {
    val nodes = mutableListOf<JobNode>()
}

internal open class JobSupport {
    val list = NodeList()

    fun removeNode(node: JobNode) {
        list.nodes.remove(node)
    }
}

internal fun Any.classSimpleName(): String = javaClass.simpleName

internal fun Any.hexAddress(): String = Integer.toHexString(System.identityHashCode(this))
