/*
 * Renders user search results as a mixed RecyclerView. Each UserSearch reports a section type
 * whose ordinal becomes the view type. onCreateViewHolder picks an info header, list card, grid
 * cell or more row for it, with a placeholder for NONE or any unknown ordinal. Every row gets a
 * click handler that resolves the item at click time and sends it to UserSearchListener. Diffing
 * matches users by id and treats a changed lastLoggedInTime as a content change.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.holders.UserCardViewHolder
import app.ui.binding.CommonUnknownBinding
import app.ui.binding.ItemProfileInnerType10Binding
import app.ui.binding.ItemSearchResultInfosBinding
import app.ui.binding.MemberCategoryType02Binding
import app.ui.binding.ProfileInnerType07Binding
import search.SearchGridViewHolder
import search.SearchInfoViewHolder
import search.SearchMoreViewHolder
import chat.viewholder.PlaceholderViewHolder
import com.weltalio.model.search.UserSearch
import base.BaseViewHolder
import util.onClick

class UserSearchAdapter(private val listener: UserSearchListener) : ListAdapter<UserSearch, BaseViewHolder> (DiffCallback()) {
    interface UserSearchListener {
        fun onUserClick(user: UserSearch)
    }


    private class DiffCallback : DiffUtil.ItemCallback<UserSearch>() {
        override fun areItemsTheSame(oldItem: UserSearch, newItem: UserSearch): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: UserSearch, newItem: UserSearch): Boolean {
            // Only lastLoggedInTime is compared, so changes to other fields on the same id do not
            // trigger a rebind.
            return oldItem.lastLoggedInTime == newItem.lastLoggedInTime
        }

    }

    /**
     * Constant order matters: the ordinal of whatever getSectionType returns is compared against
     * these ordinals, so both must list sections in the same order, for example INFO 0, GRID 1,
     * LIST 2, MORE 3.
     */
    enum class ViewType {
        INFO, GRID, LIST, MORE, NONE
    }

    private fun bindItem(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)

        holder.itemView.onClick({
            // Reads the position at click time rather than at bind time, and skips the click while
            // the holder has no adapter position, such as during removal.
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener.onUserClick(getItem(currentPosition))
            }
        })
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getSectionType().ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ViewType.INFO.ordinal -> {
                val binding = ItemSearchResultInfosBinding.inflate(layoutInflater, parent, false)
                SearchInfoViewHolder(binding)
            }
            ViewType.LIST.ordinal -> {
                val binding = ProfileInnerType07Binding.inflate(layoutInflater, parent, false)
                UserCardViewHolder(binding)
            }
            ViewType.GRID.ordinal -> {
                val binding = ItemProfileInnerType10Binding.inflate(layoutInflater, parent, false)
                SearchGridViewHolder(binding)
            }
            ViewType.MORE.ordinal -> {
                val binding = MemberCategoryType02Binding.inflate(layoutInflater, parent, false)
                SearchMoreViewHolder(binding)
            }
            else -> {
                val binding = CommonUnknownBinding.inflate(layoutInflater, parent, false)
                PlaceholderViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
