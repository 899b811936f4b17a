package app.home.holders

import android.graphics.Color
import app.home2.CategoryViewHolder
import app.ui.binding.CategoryInnerItemBinding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.weltalio.model.home.InnerCategory

/**
 * A premium category chip. The chip of the selected code shows as selected; a tap asks to switch
 * the home to that category.
 */
internal class CategoryChipViewHolder(
    private val binding: CategoryInnerItemBinding,
    private val delegate: CategoryViewHolder.CategoryDelegate
) : BaseViewHolder(binding.root) {

    override fun bind(item: Any?, position: Int) {
        val data = item as InnerCategory
        Glide.with(context).load(data.iconImageUrl).into(binding.iconImageView)
        binding.titleTextView.text = data.description
        binding.root.isSelected = data.categoryCode == data.selectedCategoryCode
        if (data.premium && data.premiumBackgroundColor.isNotEmpty()) {
            binding.root.setBackgroundColor(Color.parseColor(data.premiumBackgroundColor))
        }
        binding.root.setOnClickListener { delegate.onInnerChanged(data, position) }
    }
}
