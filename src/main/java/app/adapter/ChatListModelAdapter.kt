package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import app.ui.binding.ChatListItemBinding
import kr.co.weltalio.amasia.model.ChatListModel
import chat.viewholder.ChatListViewHolder

/**
 * Rows match by channelId. Their contents always compare as different, so every kept row is
 * rebound on each submitList.
 */
class ChatListModelAdapter(private val listener: ChatListModelListener) : ListAdapter<ChatListModel, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ChatListModel>() {
    override fun areItemsTheSame(
        oldItem: ChatListModel,
        newItem: ChatListModel,
    ): Boolean = oldItem.channelId == newItem.channelId

    override fun areContentsTheSame(
        oldItem: ChatListModel,
        newItem: ChatListModel,
    ): Boolean = false
}) {

    interface ChatListModelListener {
        fun onItemClick(chatListModel: ChatListModel, position: Int)
        fun onItemLongClick(chatListModel: ChatListModel, position: Int)
    }

// region - OVERRIDE
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        val binding = ChatListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatListViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        bindItem(holder as BaseViewHolder, position)
    }

    fun bindItem(
        holder: BaseViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item, position)
        holder.itemView.setOnClickListener {
            // The unread count is cleared on the shared model in place. The row is rebound right
            // away, so it shows the new count before the listener runs.
            item.setUnReadMessageCountZero()
            notifyItemChanged(position)
            listener.onItemClick(item, position)
        }
        holder.itemView.setOnLongClickListener {
            listener.onItemLongClick(item, position)
            // Returning true consumes the long press, so lifting the finger afterward does not
            // also fire the click listener above.
            return@setOnLongClickListener true
        }
    }

// endregion - OVERRIDE
}
