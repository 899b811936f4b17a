/*
 * Shows one home section as a title, an optional more link and a single-column inner list of user
 * cards. bind casts the incoming item and passes it to bindData. bindData fills the header, sets
 * up the inner RecyclerView with a WrapGridLayoutManager of one span, and submits the section's
 * users to the holder's lazily built UserAdapter. Taps flow out through the shared listener: the
 * more link sends the whole section and its outer position, and a card sends only the user's id.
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
import app.home.holders.UserCardViewHolder
import app.ui.binding.ProfileBaseBinding
import app.ui.binding.ProfileInnerType07Binding
import app.util.ViewUtils
import com.weltalio.model.home.ProfileCircleVertical
import com.weltalio.model.home.User
import com.weltalio.ui.layoutmanager.WrapGridLayoutManager

class CircleVerticalHolder(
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
        bindData(item as ProfileCircleVertical, position)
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
        data: ProfileCircleVertical,
        position: Int,
    ) = binding.run {
        titleTextView.text = data.title
        // Visibility, text and click target all come from moreText, so a section with an empty
        // moreText shows no link at all.
        moreTextView.run {
            visibility =
                if (data.moreText.isEmpty()) View.GONE else View.VISIBLE
            text = data.moreText
            setOnClickListener {
                onMoreClick(data, position, it)
            }
        }
        recyclerView.run {
            adapter = this@CircleVerticalHolder.adapter
            // Disabling animation keeps rows from animating out and in on every submit, since the
            // diff callback never matches two users.
            itemAnimator = null
            layoutManager = WrapGridLayoutManager(context, 1)
            ViewUtils.setupRecyclerView(this)
            addItemDecoration(
                GridSpacingDecoration(1, 50, false)
            )

        }
        // ListAdapter ignores a resubmission of the very same list instance, so a changed section
        // needs a new list object to refresh the cards.
        adapter.submitList(data.list)
    }

    private fun onMoreClick(
        data: ProfileCircleVertical,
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
            // Only the user's id leaves the adapter; the listener gets no position or model.
            delegate.onUserSelected(item.id)
        }

        private fun bindItem(
            holder: BaseViewHolder,
            position: Int,
        ) {
            val item = getItem(position)
            holder.bind(item, position)
            holder.itemView.setOnClickListener { onItemClick(item) }

        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BaseViewHolder {
            // attachToRoot is false because RecyclerView adds the row itself; the parent is still
            // passed so layout params resolve against it.
            val itemBinding = ProfileInnerType07Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return UserCardViewHolder(itemBinding)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int,
        ) {
            bindItem(holder, position)
        }

    }
}
