/*
 * Base node that serves as its own active incomplete state with no list; job must be set before
 * dispose or toString is called.
 */
package sc

internal abstract class JobNode : NodeBase(), DisposableHandle, Incomplete {
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null
    lateinit var job: JobSupport
    override fun dispose() = job.removeNode(this)
    override fun toString(): String = "${classSimpleName()}@${this.hexAddress()}[job@${job.hexAddress()}]"
}
