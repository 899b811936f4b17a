/*
 * Shows chat groups as a pickable menu and reports a tap through GroupPickListener, except on the
 * row whose groupId matches the one given at construction. That same groupId is handed to every
 * GroupStrokeHolder. Rows are matched by groupId but never counted as unchanged, so each submitted
 * list rebinds every matched row.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import app.ui.binding.ChatGroupMenuItemBinding
import com.weltalio.model.ChatGroup
import chat.viewholder.GroupStrokeHolder

class GroupPickAdapter(private val listener: GroupPickListener, private val groupId: String) : ListAdapter<ChatGroup, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ChatGroup>() {
    override fun areItemsTheSame(
        oldItem: ChatGroup,
        newItem: ChatGroup,
    ): Boolean = oldItem.groupId == newItem.groupId

    override fun areContentsTheSame(
        oldItem: ChatGroup,
        newItem: ChatGroup,
    ): Boolean = false
}) {

    interface GroupPickListener {
        /**
         * Receives the tapped group and the adapter position captured when its row was last bound.
         */
        fun onGroupPicked(model: ChatGroup, position: Int)
    }


// region - OVERRIDE
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        val binding = ChatGroupMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupStrokeHolder(binding, groupId = groupId)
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
        // item it now shows.
        holder.itemView.setOnClickListener {
            // the currently selected group is not offered again
            if(item.groupId != groupId){
                listener.onGroupPicked(item, position)
            }
        }
    }

// endregion - OVERRIDE
}
