/*
 * Renders a ProfileModuleNumber section: a title with an optional "more" link, a highlighted top
 * user, and a single horizontal row of up to six users plus a tile counting the rest. bindModule
 * fills the header, sets up the inner RecyclerView with the lazily created NumberUserAdapter, and
 * then binds or clears the top area. It then wraps the users as NumberUser items and submits them.
 * Each item keeps a reference back to its module, so taps on the grid and on the more link reach
 * the HomeListener through onHomeItemClick, and a tap on the top user sends its id through
 * onUserSelected.
 */
package app.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import app.decoration.GridSpacingDecoration
import app.adapter.HomeSectionAdapter
import app.home.holders.NumberUserViewHolder
import app.home.holders.NumberUserViewHolder2
import app.ui.binding.CommonUnknownBinding
import app.ui.binding.ItemProfileBaseNumberBinding
import app.ui.binding.ProfileCountBinding
import app.ui.binding.ProfileInnerType09Binding
import app.util.ViewUtils
import chat.viewholder.PlaceholderViewHolder
import com.bumptech.glide.Glide
import com.weltalio.model.home.NumberUser
import com.weltalio.model.home.ProfileModuleNumber
import com.weltalio.model.home.User
import com.weltalio.ui.layoutmanager.WrapGridLayoutManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.MultiTransformation

class ProfileModuleViewHolder(private val binding: ItemProfileBaseNumberBinding, private val delegate: HomeSectionAdapter.HomeListener) : BaseViewHolder(binding.root) {

    /**
     * One adapter per holder, reused on every bind, and submitList replaces its contents.
     */
    private val userAdapter by lazy {
        NumberUserAdapter(delegate = delegate)
    }

    fun bindModule(
        data: ProfileModuleNumber,
        position: Int,
    ) {
        binding.run {
            titleTextView.text = data.title
            // The link is hidden whenever moreText is empty, but its text and click listener are
            // still set.
            moreTextView.isGone = data.moreText.isEmpty()
            moreTextView.text = data.moreText
            moreTextView.setOnClickListener {
                onMoreTextClicked(data, position)
            }

            recyclerView.adapter = userAdapter
            recyclerView.itemAnimator = null

            // A span count of 1 with horizontal orientation gives one scrolling row of tiles.
            recyclerView.layoutManager = WrapGridLayoutManager(recyclerView.context, 1, RecyclerView.HORIZONTAL, false)
            ViewUtils.setupRecyclerView(recyclerView)
            recyclerView.addItemDecoration(GridSpacingDecoration(1, 5, true))

        }

        binding.topArea.run {
            val topUser = data.top
            // With no top user, the images, texts and click listener are cleared so a reused view
            // does not keep the previous module's top user.
            if (topUser != null) {
                Glide.with(context)
                    .load(topUser.profileImageUrl)
                    .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(20))))
                    .into(profileImageView)

                Glide.with(context)
                    .load(topUser.badgeImageUrl)
                    .fitCenter()
                    .into(badgeImageView)

                defaultInfoTextView.text = topUser.nickAndAge
                locationInfoTextView.text = topUser.etcTextInfo

                root.setOnClickListener {
                    onTopUserClicked(topUser)
                }
            } else {
                Glide.with(context).clear(profileImageView)
                Glide.with(context).clear(badgeImageView)
                defaultInfoTextView.text = null
                locationInfoTextView.text = null
                root.setOnClickListener(null)
            }
        }.also {

            // Shows at most the first six users, each tagged with its parent module so that tile
            // taps can open the module.
            val moduleList = data.list.take(6).map { user ->
                NumberUser(user).apply {
                    this.profileModuleNumber = data
                }
            }.toMutableList()

            // Counts the users left out; e.g. 10 users give 6 tiles plus one count tile with
            // countNumber 4, while 6 or fewer users add no count tile.
            val totalCount = data.list.size - moduleList.size
            if (totalCount > 0) {
                // The count tile wraps an empty User, and its positive countNumber is what makes
                // getItemViewType choose the count layout.
                moduleList.add(NumberUser(User()).apply {
                    countNumber = totalCount
                    this.profileModuleNumber = data
                })
            }

            userAdapter.submitList(moduleList)
        }
    }

    private fun onMoreTextClicked(numberModule: ProfileModuleNumber, position: Int) {
        delegate.onHomeItemClick(numberModule, position)
    }

    private fun onTopUserClicked(numberUser: User) {
        // Only the user's id is passed on.
        delegate.onUserSelected(numberUser.id)
    }

    override fun bind(data: Any, position: Int) {
        bindModule(data as ProfileModuleNumber, position)
    }

    override fun onViewAttached() {
        TODO("Not yet implemented")
    }

    override fun onViewDetached() {
    }

    override fun onRecycled() {
        TODO("Not yet implemented")
    }


    /**
     * Both callbacks return false, so DiffUtil treats every new item as different from every old
     * one and rebinds all rows on each submit.
     */
    private class NumberUserAdapter(private val delegate: HomeSectionAdapter.HomeListener) : ListAdapter<NumberUser, BaseViewHolder>(object : DiffUtil.ItemCallback<NumberUser>() {
        override fun areItemsTheSame(oldItem: NumberUser, newItem: NumberUser): Boolean = false

        override fun areContentsTheSame(oldItem: NumberUser, newItem: NumberUser): Boolean = false
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Type 0 is a user tile and type 1 the count tile. Any other value falls back to a
            // placeholder, although getItemViewType only returns 0 or 1.
            return when (viewType) {
                0 -> {
                    NumberUserViewHolder2(ProfileInnerType09Binding.inflate(inflater, parent, false))
                }

                1 -> {
                    NumberUserViewHolder(ProfileCountBinding.inflate(inflater, parent, false))
                }

                else -> {
                    PlaceholderViewHolder(CommonUnknownBinding.inflate(inflater, parent, false))
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Only the trailing count tile has a countNumber above zero, because the wrapped users
            // keep their default.
            return if (getItem(position).countNumber > 0) {
                1
            } else {
                0
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            bindHolder(holder, position)
        }

        fun bindHolder(holder: BaseViewHolder, position: Int) {
            val item = getItem(position)
            holder.bind(item, position)
            // The listener captures the position at bind time and uses it later to look up the
            // tapped item.
            holder.itemView.setOnClickListener {
                onItemClicked(position)
            }
        }

        private fun onItemClicked(position: Int) {
            // Items without a module are ignored. Otherwise the whole module is opened with
            // position 0, whichever tile was tapped.
            getItem(position).profileModuleNumber?.run {
                delegate.onHomeItemClick(this, 0)
            }
        }
    }
}
