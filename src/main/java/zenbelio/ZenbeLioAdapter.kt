/*
 * Shows a list of ZenbeLioTextMessage items in a RecyclerView, with one ZenbeLioViewHolder per row
 * inflated from ZenbeLioTextMessageBinding. Every holder gets the same MessageEditListener, so
 * edits made in a row flow back to whoever created the adapter. Binding, window attach and window
 * detach are each forwarded to the holder through bindItem, onHolderAttached and onHolderDetached.
 * DiffUtil compares each newly submitted list against the previous one using the nested callback.
 */
package zenbelio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.weltalio.model.managemessage.ZenbeLioTextMessage
import app.ui.binding.ZenbeLioTextMessageBinding

class ZenbeLioAdapter constructor(private val listener: MessageEditListener) :
    ListAdapter<ZenbeLioTextMessage, ZenbeLioViewHolder>(ZenbeLioTextMessageDiffCallback()) {

    /**
     * Receives the row position and the full new text each time a row's text changes while it
     * stays within the length limit.
     */
    interface MessageEditListener {
        fun onMessageEdited(position: Int, message: String)
    }

    private class ZenbeLioTextMessageDiffCallback: DiffUtil.ItemCallback<ZenbeLioTextMessage>() {
        override fun areItemsTheSame(
            oldItem: ZenbeLioTextMessage,
            newItem: ZenbeLioTextMessage
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ZenbeLioTextMessage,
            newItem: ZenbeLioTextMessage
        ): Boolean {
            // Only the message text counts as content here, so a list where only the error differs
            // is not redrawn for that row.
            return oldItem.message == newItem.message
        }
    }

    fun bindItem(holder: ZenbeLioViewHolder, position: Int) {
        holder.bindMessage(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZenbeLioViewHolder {
        val binding: ZenbeLioTextMessageBinding = ZenbeLioTextMessageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ZenbeLioViewHolder(binding, listener)
    }

    fun onHolderAttached(holder: ZenbeLioViewHolder) {
        holder.onAttach()
    }

    fun onHolderDetached(holder: ZenbeLioViewHolder) {
        holder.onDetach()
    }

    override fun onBindViewHolder(holder: ZenbeLioViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onViewAttachedToWindow(holder: ZenbeLioViewHolder) {
        onHolderAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: ZenbeLioViewHolder) {
        onHolderDetached(holder)
    }

}
