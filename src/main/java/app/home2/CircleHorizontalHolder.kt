/*
 * Shows one home section as a title, an optional more icon and an inner list of users in a single
 * horizontal span. The outer adapter calls bind, which casts the item and hands it to bindData.
 * bindData sets the header, configures the inner RecyclerView and submits the section's users to a
 * UserAdapter created once per holder. One listener serves both layers: the icon reports the whole
 * section through onHomeItemClick, and a user row reports just that user's id through
 * onUserSelected.
 */
package app.home2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import app.adapter.HomeSectionAdapter
import base.BaseViewHolder
import app.decoration.GridSpacingDecoration
import app.home.holders.ShortUserViewHolder
import app.ui.binding.ItemProfileBaseHorizontalBinding
import app.ui.binding.ProfileInnerItemBinding2
import app.util.ViewUtils
import com.weltalio.model.home.ProfileCircleHorizontal
import com.weltalio.model.home.User
import com.weltalio.ui.layoutmanager.WrapGridLayoutManager

class CircleHorizontalHolder(
    private val binding: ItemProfileBaseHorizontalBinding,
    private val delegate: HomeSectionAdapter.HomeListener,
) : BaseViewHolder(binding.root) {
    /**
     * Built on first use in bindData and kept for the holder's life, so rebinding to another
     * section reuses this adapter and only replaces its list.
     */
    private val adapter by lazy {
        (UserAdapter(
            delegate
        ))
    }

    override fun bind(
        item: Any,
        position: Int,
    ) {
        // Any other model type routed here fails with ClassCastException.
        bindData(item as ProfileCircleHorizontal, position)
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
        data: ProfileCircleHorizontal,
        position: Int,
    ) = binding.run {
        titleTextView.text = data.title
        // An empty moreText hides the icon; as GONE it takes no space and gets no taps, although
        // its listener is still attached below.
        moreIconImageView.visibility =
            if (data.moreText.isEmpty()) View.GONE else View.VISIBLE
        moreIconImageView.setOnClickListener {
            onMoreClick(data, position, it)
        }
        recyclerView.run {
            adapter = this@CircleHorizontalHolder.adapter
            itemAnimator = null
            layoutManager = WrapGridLayoutManager(
                context, 1, GridLayoutManager.HORIZONTAL, false
            )
            ViewUtils.setupRecyclerView(this)
            addItemDecoration(
                GridSpacingDecoration(1, 10, true)
            )

        }
        adapter.submitList(data.list)
    }

    private fun onMoreClick(
        data: ProfileCircleHorizontal,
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
            // Reset on every bind so a recycled row view reports the user it now shows, not the
            // one it showed before.
            holder.itemView.setOnClickListener { onItemClick(item) }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BaseViewHolder {
            val itemBinding = ProfileInnerItemBinding2.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ShortUserViewHolder(itemBinding)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int,
        ) {
            bindItem(holder, position)
        }

    }
}
