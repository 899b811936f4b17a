/*
 * Shows one home section as a title, an optional more link and a three-column grid of users. bind
 * casts the item and calls bindData. bindData fills the header, configures the inner RecyclerView
 * with three spans and hands the section's users to the holder's lazily created UserAdapter.
 * Tapping the link reports the section and its outer position through onHomeItemClick, and tapping
 * a grid cell reports only that user's id through onUserSelected.
 */
package app.home2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.adapter.HomeSectionAdapter
import base.BaseViewHolder
import app.decoration.GridSpacingDecoration
import app.home.holders.UserNoVoiceMatchViewHolder
import app.ui.binding.ProfileBaseBinding
import app.ui.binding.ProfileInnerItemBinding
import app.util.ViewUtils
import com.weltalio.model.home.ProfileSmallVertical
import com.weltalio.model.home.User
import com.weltalio.ui.layoutmanager.WrapGridLayoutManager

class SmallVerticalHolder(
    private val binding: ProfileBaseBinding,
    private val delegate: HomeSectionAdapter.HomeListener,
) : BaseViewHolder(binding.root) {
    private val adapter by lazy {
        (UserAdapter(
            delegate
        ))
    }

    override fun bind(
        item: Any,
        position: Int,
    ) {
        bindData(item as ProfileSmallVertical, position)
    }

    override fun reset() {
        TODO("Not yet implemented")
    }

    override fun recycle() {
    }

    override fun release() {
        TODO("Not yet implemented")
    }

    fun bindData(
        data: ProfileSmallVertical,
        position: Int,
    ) = binding.run {
        titleTextView.text = data.title
        moreTextView.run {
            visibility =
                if (data.moreText.isEmpty()) View.GONE else View.VISIBLE
            text = data.moreText
            setOnClickListener {
                onMoreClick(data, position, it)
            }
        }
        recyclerView.run {
            adapter = this@SmallVerticalHolder.adapter
            // Without an animator, the full remove-and-insert caused by the diff callback below
            // redraws cells without animation.
            itemAnimator = null
            layoutManager = WrapGridLayoutManager(context, 3)
            ViewUtils.setupRecyclerView(this)
            // Its first argument equals the span count of 3 given to the layout manager just
            // above.
            addItemDecoration(
                GridSpacingDecoration(3, 10, true)
            )

        }
        // Clearing first means the new list is compared with an empty one. ListAdapter then
        // inserts it at once instead of diffing on a background thread, and it shows even the same
        // list instance again rather than skipping it.
        adapter.submitList(null)
        adapter.submitList(data.list)
    }

    private fun onMoreClick(
        data: ProfileSmallVertical,
        position: Int,
        view: View,
    ) {
        delegate.onHomeItemClick(data, position)
    }

    private class UserAdapter(
        private val delegate: HomeSectionAdapter.HomeListener,
    ) :
        ListAdapter<User, BaseViewHolder>(
            object : DiffUtil.ItemCallback<User>() {
                override fun areContentsTheSame(
                    oldItem: User,
                    newItem: User,
                ): Boolean {
                    return false
                }

                override fun areItemsTheSame(
                    oldItem: User,
                    newItem: User,
                ): Boolean {
                    return false
                }
            },
        ) {
        private fun onItemClick(item: User) {
            delegate.onUserSelected(item.id)
        }

        private fun bindItem(
            holder: BaseViewHolder,
            position: Int,
        ) {
            val item = getItem(position)
            holder.bind(item, position)
            // Set on every bind so a recycled cell reports the user now shown in it.
            holder.itemView.setOnClickListener { onItemClick(item) }

        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BaseViewHolder {
            // The parent supplies layout params for the inflated cell; attachToRoot stays false
            // because RecyclerView attaches rows itself.
            val itemBinding = ProfileInnerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return UserNoVoiceMatchViewHolder(itemBinding)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int,
        ) {
            bindItem(holder, position)
        }

    }
}
