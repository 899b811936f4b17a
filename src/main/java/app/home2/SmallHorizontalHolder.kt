/*
 * Binds a home section whose users scroll sideways in one horizontal span beneath a title and an
 * optional more icon. bind casts the item to ProfileSmallHorizontal and delegates to bindData.
 * bindData wires the header, points the inner RecyclerView at this holder's single UserAdapter and
 * submits the section's user list. The listener given to the holder is handed to the nested
 * adapter too, so section taps go to onHomeItemClick and user taps go to onUserSelected with the
 * user's id.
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
import app.home.holders.UserNoVoiceViewHolder
import app.ui.binding.ItemProfileBaseHorizontalBinding
import app.ui.binding.ProfileInnerType03Binding
import app.util.ViewUtils
import com.weltalio.model.home.ProfileSmallHorizontal
import com.weltalio.model.home.User
import com.weltalio.ui.layoutmanager.WrapGridLayoutManager

class SmallHorizontalHolder(
    private val binding: ItemProfileBaseHorizontalBinding,
    private val delegate: HomeSectionAdapter.HomeListener,
) : BaseViewHolder(binding.root) {
    /**
     * One nested adapter per holder; it survives rebinding, so only its list changes when the
     * holder shows a different section.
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
        bindData(item as ProfileSmallHorizontal, position)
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
        data: ProfileSmallHorizontal,
        position: Int,
    ) = binding.run {
        titleTextView.text = data.title
        // Hidden when moreText is empty; the icon never displays moreText itself, it only uses it
        // as a switch.
        moreIconImageView.visibility =
            if (data.moreText.isEmpty()) View.GONE else View.VISIBLE
        moreIconImageView.setOnClickListener {
            onMoreClick(data, position, it)
        }
        recyclerView.run {
            adapter = this@SmallHorizontalHolder.adapter
            itemAnimator = null
            layoutManager = WrapGridLayoutManager(
                context, 1, GridLayoutManager.HORIZONTAL, false
            )
            ViewUtils.setupRecyclerView(this)
            // The first argument equals the layout manager's span count of 1.
            addItemDecoration(
                GridSpacingDecoration(1, 10, true)
            )

        }
        adapter.submitList(data.list)
    }

    private fun onMoreClick(
        data: ProfileSmallHorizontal,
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
                /**
                 * Returning false here and in areItemsTheSame makes every submission a full
                 * remove-and-insert, so every row is bound again.
                 */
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
            // Reattached on each bind so a reused row view reports the user at its current
            // position.
            holder.itemView.setOnClickListener { onItemClick(item) }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): BaseViewHolder {
            val itemBinding = ProfileInnerType03Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // Every row gets this holder; viewType is not consulted.
            return UserNoVoiceViewHolder(itemBinding)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int,
        ) {
            bindItem(holder, position)
        }

    }
}
