/*
 * Shows SectionMultiMessageUser entries, one SectionUserViewHolder per row, and passes each row
 * click with its user and position to the UserClickListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.weltalio.model.SectionMultiMessageUser
import app.ui.binding.MultiMessageUserBinding
import base.BaseViewHolder
import chat.viewholder.SectionUserViewHolder

class SectionUserAdapter(
    private val listener: UserClickListener
) : ListAdapter<SectionMultiMessageUser, BaseViewHolder>(UserDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = MultiMessageUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionUserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
        // The listener is replaced on every bind, so after recycling a row reports the user and
        // position it was last bound with.
        holder.itemView.setOnClickListener {
            listener.onUserClick(item, position)
        }
    }

    interface UserClickListener {
        fun onUserClick(user: SectionMultiMessageUser, position: Int)
    }

    private class UserDiffCallback : DiffUtil.ItemCallback<SectionMultiMessageUser>() {
        override fun areItemsTheSame(
            oldItem: SectionMultiMessageUser,
            newItem: SectionMultiMessageUser
        ): Boolean {
            // makeTime is the only identity key: users with the same makeTime are taken for one
            // item.
            return oldItem.makeTime == newItem.makeTime
        }

        override fun areContentsTheSame(
            oldItem: SectionMultiMessageUser,
            newItem: SectionMultiMessageUser
        ): Boolean {
            // Always false, so every user that keeps its makeTime across lists is still rebound
            // after submitList.
            return false
        }
    }
}
