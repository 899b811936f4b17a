/*
 * Binds one InnerCategory into a tile. Glide loads its icon and badge images from their URLs, and
 * the description becomes the title. A tap hands the category and its adapter position to the
 * delegate's onInnerClick.
 */
package app.home.holders

import app.home2.CategoryViewHolder
import app.ui.binding.CategoryInnerType01Binding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.weltalio.model.home.InnerCategory

/** A category tile with its icon, name and badge; a tap opens the category. */
internal class CategoryBadgeViewHolder(
    private val binding: CategoryInnerType01Binding,
    private val delegate: CategoryViewHolder.CategoryDelegate
) : BaseViewHolder(binding.root) {

    override fun bind(item: Any?, position: Int) {
        // The cast throws ClassCastException when the adapter passes anything but an
        // InnerCategory.
        val data = item as InnerCategory
        Glide.with(context).load(data.iconImageUrl).into(binding.iconImageView)
        Glide.with(context).load(data.badgeImageUrl).into(binding.badgeImageView)
        binding.titleTextView.text = data.description
        binding.root.setOnClickListener { delegate.onInnerClick(data, position) }
    }
}
