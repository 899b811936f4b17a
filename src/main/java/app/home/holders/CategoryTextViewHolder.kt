package app.home.holders

import app.home2.CategoryViewHolder
import app.ui.binding.CategoryInnerType02Binding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.weltalio.model.home.InnerCategory

/** A category of a sideways row: its round image and name; a tap opens the category. */
internal class CategoryTextViewHolder(
    private val binding: CategoryInnerType02Binding,
    private val delegate: CategoryViewHolder.CategoryDelegate
) : BaseViewHolder(binding.root) {

    override fun bind(item: Any?, position: Int) {
        val data = item as InnerCategory
        Glide.with(context).load(data.iconImageUrl).circleCrop().into(binding.profileImageView)
        binding.nicknameTextView.text = data.description
        binding.root.setOnClickListener { delegate.onInnerClick(data, position) }
    }
}
