/*
 * Binds a PlaceholderItem and leaves its view unchanged, since bindPlaceholder has an empty body.
 */
package chat.viewholder

import app.ui.binding.CommonUnknownBinding
import base.BaseViewHolder
import base.PlaceholderItem

class PlaceholderViewHolder(private val binding: CommonUnknownBinding) : BaseViewHolder(binding.root) {
    override fun bind(data: Any, position: Int) {
        // The cast fails with ClassCastException for anything other than a PlaceholderItem.
        bindPlaceholder(data as PlaceholderItem, position)
    }

    override fun onViewAttached() {
        TODO("Not yet implemented")
    }

    override fun onViewDetached() {
        TODO("Not yet implemented")
    }

    override fun onRecycled() {
        TODO("Not yet implemented")
    }

    fun bindPlaceholder(data: PlaceholderItem, position: Int) {}

}
