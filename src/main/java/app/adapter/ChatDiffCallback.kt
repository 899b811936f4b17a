/*
 * Diffs chats by message id, where two chats without a message also match, and always reports
 * matched rows as changed so they are rebound.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.weltalio.model.Chat

class ChatDiffCallback : DiffUtil.ItemCallback<Chat>() {
    override fun areItemsTheSame(
        oldItem: Chat,
        newItem: Chat
    ): Boolean {
        return oldItem.message?.id == newItem.message?.id
    }

    override fun areContentsTheSame(
        oldItem: Chat,
        newItem: Chat
    ): Boolean {
        return false
    }
}
