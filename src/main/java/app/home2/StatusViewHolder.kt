/*
 * Shows one status section of the home list: a title, an optional "more" icon and a list of users
 * built by StatusAdapter. bind casts the section, fills the header, sets up the inner RecyclerView
 * with one span and no spacing, then submits the section's users. Row taps report a user id
 * through onUserSelected, and the icon reports the section through onHomeItemClick. onDetach and
 * release hold nothing to free.
 */
package app.home2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import base.BaseViewHolder
import app.adapter.HomeSectionAdapter
import app.home.holders.StatusUserViewHolder
import app.ui.binding.ProfileBaseBinding
import app.ui.binding.ProfileStatusInnerType01Binding
import app.decoration.GridSpacingDecoration
import app.util.ViewUtils
import com.weltalio.model.home.ProfileStatus
import com.weltalio.model.home.User
import com.weltalio.ui.layoutmanager.WrapGridLayoutManager

class StatusViewHolder(
    private val binding: ProfileBaseBinding,
    private val delegate: HomeSectionAdapter.HomeListener
) : BaseViewHolder(binding.root) {

    /**
     * Created once per holder and reused across binds; submitList swaps its contents.
     */
    private val adapter: StatusAdapter by lazy {
        StatusAdapter(
            delegate = delegate
        )
    }

    override fun onAttach() {
        TODO("Not yet implemented")
    }

    /**
     * Only ProfileStatus items may be routed here, or the cast throws.
     */
    override fun bind(item: Any?, position: Int) = bindStatus(item as ProfileStatus, position)

    override fun onDetach() {
    }

    override fun release() {}

    private fun bindStatus(data: ProfileStatus, position: Int) {
        binding.run {
            titleTextView.text = data.title

            moreIconImageView.apply {
                visibility = if(data.moreText.isEmpty()) View.GONE else View.VISIBLE
                setOnClickListener {
                    delegate.onHomeItemClick(item = data, position = position)
                }
            }

            recyclerView.apply {
                adapter = this@StatusViewHolder.adapter
                itemAnimator = null
                // Unlike the greeting and large-profile sections, no horizontal orientation is
                // passed here, only a span count of 1.
                layoutManager = WrapGridLayoutManager(recyclerView.context, 1)
                ViewUtils.setupRecyclerView(this)
                // Zero spacing with no edge spacing lets status rows sit flush against each other.
                addItemDecoration(GridSpacingDecoration(spanCount = 1, spacing = 0, includeEdge = false))
            }
            adapter.submitList(data.list)
        }
    }

    private class StatusAdapter(
        private val delegate: HomeSectionAdapter.HomeListener
    ) : ListAdapter<User, BaseViewHolder>(object : DiffUtil.ItemCallback<User>() {

        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean = isSameItem(oldItem, newItem)
        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean = isSameContent(oldItem, newItem)

        // Items are never reported as equal, so every submitted list rebinds all rows
        private fun isSameItem(oldItem: User, newItem: User): Boolean {
            return false
        }

        private fun isSameContent(oldItem: User, newItem: User): Boolean {
            return false
        }

    }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Each row gets a StatusUserViewHolder over ProfileStatusInnerType01Binding, which is
            // given no delegate; clicks are wired in bindHolder instead.
            val binding = ProfileStatusInnerType01Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StatusUserViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = bindHolder(holder, position)

        private fun bindHolder(holder: BaseViewHolder, position: Int) {
            val item = getItem(position)
            holder.bind(item, position)
            // Unlike LargeProfileAdapter, the user is looked up again when the tap happens, using
            // the position captured at this bind.
            holder.itemView.setOnClickListener { delegate.onUserSelected(getItem(position).id) }
        }
    }
}
