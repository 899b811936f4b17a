/*
 * Shows the "more" button of a member category: its label, an optional icon loaded with Glide, and
 * a click that passes the MemberCategoryMore item to the listener given at construction. The
 * generic bind casts to MemberCategoryMore. When the item's more field is null, nothing is bound.
 */
package chat.viewholder

import android.view.View
import app.ui.binding.MemberCategoryType02Binding
import com.bumptech.glide.Glide
import com.weltalio.model.category.MemberCategoryMore
import base.BaseViewHolder

class MemberCategoryMoreViewHolder(private val binding: MemberCategoryType02Binding,
                                   private val delegate: OnMoreClickListener
) : BaseViewHolder(binding.root) {

    /**
     * Implemented by the holder's creator; it receives the whole MemberCategoryMore item, not just
     * the button data.
     */
    interface OnMoreClickListener {
        fun onMoreClick(item: MemberCategoryMore)
    }

    override fun clear() {
        TODO("Not yet implemented")
    }

    override fun release() {
        TODO("Not yet implemented")
    }

    override fun onRecycled() {
        TODO("Not yet implemented")
    }

    /**
     * The clicked view is not passed on; only the item reaches the delegate.
     */
    private fun openMore(item: MemberCategoryMore, view: View) {
        delegate.onMoreClick(item)
    }

    override fun bind(item: Any?, position: Int) = bind(item as MemberCategoryMore, position)

    fun bind(data: MemberCategoryMore, position: Int) {
        data.more?.let {
            binding.titleTextView.text = it.button_text

            // With an empty icon_url, no load starts and the icon is cleared and hidden.
            if (it.icon_url.isNotEmpty()) {
                binding.iconImageView.visibility = View.VISIBLE
                Glide.with(context).load(it.icon_url).into(binding.iconImageView)
            } else {
                // Clearing cancels any request still pending from an earlier bind, so a recycled
                // row cannot later show another item's icon.
                Glide.with(context).clear(binding.iconImageView)
                binding.iconImageView.visibility = View.GONE
            }

            binding.root.setOnClickListener { view -> openMore(data, view) }
        }
    }
}
