/*
 * Shows one home-list section of type ProfileMediumVertical: a title, an optional "more" link and
 * a two-column grid of users. bind casts the generic item and forwards it to bindData, which sets
 * up the header, attaches a lazily built adapter to the inner RecyclerView and submits the
 * section's users. Each cell is a UserMatchViewHolder. A cell click sends the user's id to the
 * shared HomeListener, and a click on the more text sends the section and its position.
 */
package app.home2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import base.BaseViewHolder
import com.weltalio.model.home.ProfileMediumVertical
import com.weltalio.model.home.User
import com.weltalio.ui.layoutmanager.WrapGridLayoutManager
import app.ui.binding.ProfileBaseBinding
import app.ui.binding.ProfileInnerType05Binding
import app.decoration.GridSpacingDecoration
import app.adapter.HomeSectionAdapter
import app.home.holders.UserMatchViewHolder
import app.util.ViewUtils

class MediumVerticalSectionHolder(
    private val binding: ProfileBaseBinding,
    private val delegate: HomeSectionAdapter.HomeListener
) : BaseViewHolder(binding.root) {

    /**
     * Lazily created on the first bind and kept, so rebinding this holder reuses the same adapter.
     */
    private val adapter by lazy { MediumVerticalAdapter(delegate) }

    override fun bind(data: Any, position: Int) {
        // The cast requires a ProfileMediumVertical; other item types throw ClassCastException.
        bindData(data as ProfileMediumVertical, position)
    }

    override fun onAttach() {
        TODO("Not yet implemented")
    }

    override fun onDetach() {
    }

    override fun onRecycle() {
        TODO("Not yet implemented")
    }

    fun bindData(data: ProfileMediumVertical, position: Int) {
        binding.titleTextView.text = data.title
        val moreTextView = binding.moreTextView
        // An empty moreText hides the link completely with GONE.
        moreTextView.visibility = if (data.moreText.isNotEmpty()) View.VISIBLE else View.GONE
        moreTextView.text = data.moreText
        // The listener is replaced on every bind, so it always reports the latest data and
        // position.
        moreTextView.setOnClickListener {
            delegate.onHomeItemClick(data, position)
        }
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
        // A span count of 2 places users two per row; for example, 5 users fill three rows with
        // one cell in the last.
        recyclerView.layoutManager = WrapGridLayoutManager(recyclerView.context, 2)
        ViewUtils.setupRecyclerView(recyclerView)
        recyclerView.addItemDecoration(GridSpacingDecoration(2, 20, false))
        // ListAdapter computes the diff in the background, so cells refresh after bindData has
        // returned.
        adapter.submitList(data.list)
    }

    private class MediumVerticalAdapter(private val delegate: HomeSectionAdapter.HomeListener) : ListAdapter<User, BaseViewHolder>(object : DiffUtil.ItemCallback<User>() {
        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            return false
        }

        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return false
        }
    }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // The cell is not attached to parent here; the RecyclerView adds it when laying out.
            val binding = ProfileInnerType05Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return UserMatchViewHolder(binding)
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
                // The User captured at bind time supplies the id, so the click matches the cell's
                // displayed user.
                delegate.onUserSelected(item.id)
            }
        }
    }
}
