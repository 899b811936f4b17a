/*
 * Shows a quick-message section: an optional "more" link above a single-column list of users.
 * bindMessage sets up the nested RecyclerView and submits data.list to QuickMessageAdapter. The
 * adapter creates a ChatListViewHolder for each row and sends row taps to
 * HomeListener.onCategoryClick with that user's id. The more link passes the whole section and its
 * position to onHomeItemClick.
 */
package app.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.adapter.HomeSectionAdapter
import base.BaseViewHolder
import app.decoration.GridSpacingDecoration
import app.home.holders.ChatListViewHolder
import app.ui.binding.ItemProfileBaseQuickBinding
import app.ui.binding.ProfileInnerType11Binding
import app.util.ViewUtils
import com.weltalio.model.home.ProfileQuickMessage
import com.weltalio.model.home.User
import com.weltalio.ui.layoutmanager.WrapGridLayoutManager

class QuickMessageViewHolder(
    private val binding: ItemProfileBaseQuickBinding,
    private val delegate: HomeSectionAdapter.HomeListener
) : BaseViewHolder(binding.root) {

    /**
     * Created on first bind and reused for every later bind of this holder.
     */
    private val adapter: QuickMessageAdapter by lazy { QuickMessageAdapter(delegate) }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun onRecycle() {
    }

    override fun bind(data: Any, position: Int) {
        bindMessage(data as ProfileQuickMessage, position)
    }

    fun bindMessage(data: ProfileQuickMessage, position: Int) {
        with(binding) {
            // Visibility depends on data.more being non-null, while the shown text comes from
            // moreText.
            moreTextView.isVisible = data.more != null
            moreTextView.text = data.moreText
            // Captures this bind's data and position; the next bind replaces the listener.
            moreTextView.setOnClickListener {
                delegate.onHomeItemClick(data, position)
            }
            recyclerView.adapter = adapter
            recyclerView.itemAnimator = null
            // One span in the default vertical direction, so users stack one per line.
            recyclerView.layoutManager = WrapGridLayoutManager(recyclerView.context, 1)
            ViewUtils.setupRecyclerView(recyclerView)
            recyclerView.addItemDecoration(GridSpacingDecoration(1, 0, false))

            adapter.submitList(data.list)
        }
    }

    private class QuickMessageAdapter(private val delegate: HomeSectionAdapter.HomeListener) :
        ListAdapter<User, BaseViewHolder>(object : DiffUtil.ItemCallback<User>() {
            /**
             * Both callbacks return false, so every submitted user is treated as new and each
             * submitList rebinds all rows.
             */
            override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
                return false
            }

            override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
                return false
            }
        }) {

        private fun bindItem(holder: BaseViewHolder, position: Int) {
            holder.bind(getItem(position), position)
            // Set on every bind, replacing the earlier listener; at tap time it looks up the item
            // at the position captured during this bind and sends its id.
            holder.itemView.setOnClickListener {
                delegate.onCategoryClick(getItem(position).id, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val innerBinding = ProfileInnerType11Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Each row holder also receives the section's HomeListener.
            return ChatListViewHolder(innerBinding, delegate)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = bindItem(holder, position)
    }
}
