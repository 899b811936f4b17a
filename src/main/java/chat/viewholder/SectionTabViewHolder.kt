/*
 * Draws one tab title in the multi-message section, with one text color and bold weight when the
 * tab is selected, and another color and normal weight otherwise.
 */
package chat.viewholder

import android.graphics.Color
import android.graphics.Typeface
import app.ui.binding.MultiMessageTabBinding
import com.weltalio.model.SectionMultiMessageTab
import base.BaseViewHolder

class SectionTabViewHolder(private val binding: MultiMessageTabBinding) : BaseViewHolder(binding.root) {

    override fun clear() {
    }

    override fun release() {
    }

    override fun onRecycled() {
    }

    /**
     * The cast throws for items of any other type, so this holder must only be given
     * SectionMultiMessageTab items.
     */
    override fun bind(item: Any?, position: Int) = bind(item as SectionMultiMessageTab, position)

    fun bind(data: SectionMultiMessageTab, position: Int) {
        val textView = binding.titleTextView
        textView.text = data.title
        // Both branches set color and typeface, so recycled tabs never keep stale selection
        // styling.
        if (data.isSelected) {
            textView.setTextColor(Color.parseColor("#333333"))
            textView.setTypeface(null, Typeface.BOLD)
        } else {
            textView.setTextColor(Color.parseColor("#666666"))
            textView.setTypeface(null, Typeface.NORMAL)
        }
    }
}
