/*
 * Shows one large-profile section of the home list: a title, an optional "more" icon and a
 * sideways list of users. bind casts the section, fills the header, hooks the inner RecyclerView
 * to a lazily built LargeProfileAdapter and submits the section's users. Tapping a row sends that
 * user's id to the home listener through onUserSelected, while the icon reports the whole section
 * through onHomeItemClick. It holds no player or other resource, so onDetach and release do
 * nothing.
 */
package app.home2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import app.adapter.HomeSectionAdapter
import app.home.holders.UserRecentViewHolder
import app.ui.binding.ItemProfileBaseHorizontalBinding
import app.ui.binding.ProfileInnerType02Binding
import app.decoration.GridSpacingDecoration
import app.util.ViewUtils
import com.weltalio.model.home.ProfileLargeHorizontal
import com.weltalio.model.home.User
import com.weltalio.ui.layoutmanager.WrapGridLayoutManager

class LargeProfileViewHolder(
    private val binding: ItemProfileBaseHorizontalBinding,
    private val delegate: HomeSectionAdapter.HomeListener
) : BaseViewHolder(binding.root) {

    /**
     * One adapter per holder, reused when the holder is rebound; each bind replaces its list.
     */
    private val adapter: LargeProfileAdapter by lazy {
        LargeProfileAdapter(
            delegate = delegate
        )
    }

    override fun onAttach() {
        TODO("Not yet implemented")
    }

    /**
     * Only ProfileLargeHorizontal items may be routed here, or the cast throws.
     */
    override fun bind(item: Any?, position: Int) = bindProfile(item as ProfileLargeHorizontal, position)

    override fun onDetach() {
    }

    override fun release() {}

    private fun bindProfile(data: ProfileLargeHorizontal, position: Int) {
        binding.run {
            titleTextView.text = data.title

            moreIconImageView.apply {
                visibility = if(data.moreText.isEmpty()) View.GONE else View.VISIBLE
                setOnClickListener {
                    delegate.onHomeItemClick(item = data, position = position)
                }
            }

            recyclerView.apply {
                adapter = this@LargeProfileViewHolder.adapter
                itemAnimator = null
                // One span laid out horizontally gives a single sideways row of users.
                layoutManager = WrapGridLayoutManager(recyclerView.context, 1, RecyclerView.HORIZONTAL,false)
                ViewUtils.setupRecyclerView(this)
                addItemDecoration(GridSpacingDecoration(spanCount = 1, spacing = 10, includeEdge = true))
            }


            adapter.submitList(data.list)
        }
    }

    private class LargeProfileAdapter(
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
            // Rows inflate ProfileInnerType02Binding without attaching to the parent, since
            // RecyclerView adds row views itself.
            val binding = ProfileInnerType02Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return UserRecentViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = bindHolder(holder, position)

        private fun bindHolder(holder: BaseViewHolder, position: Int) {
            val item = getItem(position)
            holder.bind(item, position)
            // The click closure holds the user read at bind time and is reset on each bind, so a
            // reused row reports its new user.
            holder.itemView.setOnClickListener { delegate.onUserSelected(item.id) }
        }
    }
}
