/*
 * Shows one home-list section of type ProfileMediumHorizontal: a title, an optional "more" icon
 * and a horizontally scrolling row of users. bind casts the generic item and passes it to
 * bindData. bindData wires the header, gives the inner RecyclerView a lazily built adapter and a
 * horizontal layout, then submits the section's users. Each row is a UserVoiceViewHolder. A tap on
 * a row sends that user's id to the HomeListener, and a tap on the icon sends the section and its
 * position.
 */
package app.home2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import com.weltalio.model.home.ProfileMediumHorizontal
import com.weltalio.model.home.User
import com.weltalio.ui.layoutmanager.WrapGridLayoutManager
import app.ui.binding.ItemProfileBaseHorizontalBinding
import app.ui.binding.ProfileInnerType04Binding
import app.decoration.GridSpacingDecoration
import app.adapter.HomeSectionAdapter
import app.home.holders.UserVoiceViewHolder
import app.util.ViewUtils

class MediumHorizontalSectionHolder(
    private val binding: ItemProfileBaseHorizontalBinding,
    private val delegate: HomeSectionAdapter.HomeListener
) : BaseViewHolder(binding.root) {

    /**
     * Created once on first bindData and reused by later binds, which only submit new lists.
     */
    private val adapter by lazy { MediumHorizontalAdapter(delegate) }

    override fun bind(data: Any, position: Int) {
        // A non-ProfileMediumHorizontal item passed here throws ClassCastException.
        bindData(data as ProfileMediumHorizontal, position)
    }

    override fun onAttach() {
        TODO("Not yet implemented")
    }

    override fun onDetach() {
    }

    override fun onRecycle() {
        TODO("Not yet implemented")
    }

    /**
     * int carries the section's position in the outer list and is passed on unchanged to the
     * more-icon click.
     */
    fun bindData(data: ProfileMediumHorizontal, int: Int) {
        binding.titleTextView.text = data.title
        val moreIconImageView = binding.moreIconImageView
        // The icon shows only when moreText is non-empty, although the text itself is never
        // displayed in this header.
        moreIconImageView.visibility = if (data.moreText.isNotEmpty()) View.VISIBLE else View.GONE
        moreIconImageView.setOnClickListener {
            delegate.onHomeItemClick(data, int)
        }
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
        // Span count 1 with HORIZONTAL orientation and no reversal lays the users out in one
        // left-to-right scrolling row.
        recyclerView.layoutManager = WrapGridLayoutManager(recyclerView.context, 1, RecyclerView.HORIZONTAL, false)
        ViewUtils.setupRecyclerView(recyclerView)
        recyclerView.addItemDecoration(GridSpacingDecoration(1, 10, true))
        // The list is diffed off the main thread by ListAdapter, so the row updates after this
        // call returns.
        adapter.submitList(data.list)
    }

    private class MediumHorizontalAdapter(private val delegate: HomeSectionAdapter.HomeListener) : ListAdapter<User, BaseViewHolder>(object : DiffUtil.ItemCallback<User>() {
        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            return false
        }

        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return false
        }
    }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Rows are inflated without attaching to parent; the RecyclerView attaches them.
            val binding = ProfileInnerType04Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return UserVoiceViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            bindHolder(holder, position)
        }

        private fun bindHolder(holder: BaseViewHolder, position: Int) {
            // Bind the item
            val item = getItem(position)
            holder.bind(item, position)

            // Bind the click listener
            holder.itemView.setOnClickListener {
                // The click uses the User captured for this bind, so it reports the user currently
                // shown in the row.
                delegate.onUserSelected(item.id)
            }
        }
    }
}
