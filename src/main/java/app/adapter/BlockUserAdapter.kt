/*
 * Shows blocked users in a RecyclerView, one row per BlockUser, each inflated from
 * SettingBlockBinding and drawn by a BlockedUserViewHolder. The listener given to the adapter is
 * handed to every holder, so row actions go straight from the holder to the caller. New lists
 * reach the adapter through ListAdapter's diffing.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.weltalio.model.BlockUser
import app.ui.binding.SettingBlockBinding
import base.BaseViewHolder
import chat.viewholder.BlockedUserViewHolder

class BlockUserAdapter(
    private val listener: BlockUserListener
) : ListAdapter<BlockUser, BaseViewHolder>(object : DiffUtil.ItemCallback<BlockUser>() {
    /**
     * Rows are matched by userBlockId, but their contents are compared by userId.
     */
    override fun areItemsTheSame(oldItem: BlockUser, newItem: BlockUser): Boolean {
        return oldItem.userBlockId == newItem.userBlockId
    }

    override fun areContentsTheSame(oldItem: BlockUser, newItem: BlockUser): Boolean {
        return oldItem.userId == newItem.userId
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = SettingBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlockedUserViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(currentList[position], position)
    }

    fun removeItem(data: BlockUser) {
        currentList.toMutableList().remove(data)
        notifyDataSetChanged()
    }

    // Extends the holder's action interface so the one object passed to the adapter serves every
    // row.
    interface BlockUserListener : BlockedUserViewHolder.BlockUserActionListener
}
