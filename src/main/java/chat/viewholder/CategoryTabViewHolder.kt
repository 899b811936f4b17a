/*
 * Renders one category tab as a title whose weight and color show whether the tab is selected. The
 * generic bind casts its item to CategoryTab and passes it to the typed bind, so this holder must
 * only be given CategoryTab items.
 */
package chat.viewholder

import android.graphics.Typeface
import app.ui.binding.CategoryTabItemBinding
import com.honey.yeobo.R
import com.weltalio.model.category.CategoryTab
import base.BaseViewHolder

class CategoryTabViewHolder(private val binding: CategoryTabItemBinding) : BaseViewHolder(binding.root) {

    override fun clear() {
        TODO("Not yet implemented")
    }

    override fun release() {
        TODO("Not yet implemented")
    }

    override fun onRecycled() {
        TODO("Not yet implemented")
    }

    override fun bind(item: Any?, position: Int) = bind(item as CategoryTab, position)

    fun bind(data: CategoryTab, position: Int) {
        binding.titleTextView.apply {
            this.text = data.title
            // Both branches set the typeface and the color, so a recycled row never keeps the
            // previous tab's selected style.
            if (data.isSelected) {
                this.setTypeface(null, Typeface.BOLD)
                this.setTextColor(this.resources.getColor(R.color.figma_gray_80))
            } else {
                this.setTypeface(null, Typeface.NORMAL)
                this.setTextColor(this.resources.getColor(R.color.figma_gray_40))
            }
        }
    }
}
