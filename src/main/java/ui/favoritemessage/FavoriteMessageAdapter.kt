/*
 * Displays favorite text messages in a list: the adapter inflates one row binding per view holder,
 * each holder draws a MessageItem, and a row tap reaches the MessageSelectListener with that row's
 * position and text.
 */
package ui.favoritemessage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SelectFavoriteTextItemBinding

class FavoriteMessageAdapter(private val listener: MessageSelectListener) : ListAdapter<MessageItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<MessageItem>() {

    // Items are never treated as equal, so every submitted list is redrawn in full
    override fun areItemsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean {
        return false
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteMessageViewHolder {
        val binding = SelectFavoriteTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavoriteMessageViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FavoriteMessageViewHolder,
        // whatever the view type.
        bindItem((holder as FavoriteMessageViewHolder), position)
    }

    fun bindItem(holder: FavoriteMessageViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    // Reports a tapped row, where position is the row's index in the submitted list at bind time
    // and message is that row's text.
    interface MessageSelectListener {
        fun onMessageSelected(position: Int, message: String)
    }
}
