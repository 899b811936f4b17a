/*
 * Lists chat groups and forwards each row tap to GroupSelectListener with the group and position
 * from its latest bind. Unlike the picker, every row is tappable, with no exception for a current
 * group. Items are matched by groupId, and because contents never compare equal, each matched row
 * is rebound whenever a new list is submitted.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import app.ui.binding.ChatGroupItemBinding
import com.weltalio.model.ChatGroup
import chat.viewholder.GroupSelectHolder

class GroupSelectAdapter(private val listener: GroupSelectListener) : ListAdapter<ChatGroup, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ChatGroup>() {
    override fun areItemsTheSame(
        oldItem: ChatGroup,
        newItem: ChatGroup,
    ): Boolean = oldItem.groupId == newItem.groupId

    override fun areContentsTheSame(
        oldItem: ChatGroup,
        newItem: ChatGroup,
    ): Boolean = false
}) {

    interface GroupSelectListener {
        fun onGroupSelected(model: ChatGroup, position: Int)
    }

// region - OVERRIDE
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        val binding = ChatGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupSelectHolder(binding)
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
        // A new listener replaces the old one on each bind, so a recycled view reports only the
        // item and position it now shows.
        holder.itemView.setOnClickListener { listener.onGroupSelected(item, position) }
    }


// endregion - OVERRIDE
}
