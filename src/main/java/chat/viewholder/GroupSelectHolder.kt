/*
 * Colours one group chip by its state. The group whose id is "manage" gets a fixed light
 * background, dark text and a visible icon. Every other group shows a blue background with white
 * text when checked and a pale background with dark text otherwise.
 */
package chat.viewholder

import android.graphics.Color
import android.view.View
import app.ui.binding.ChatGroupItemBinding
import base.BaseViewHolder
import com.weltalio.model.ChatGroup

class GroupSelectHolder(
        private val binding: ChatGroupItemBinding) : BaseViewHolder(binding.root) {

    override fun bind(item: Any, position: Int) {
        bindGroup(item as ChatGroup, position)
    }

    override fun onRecycled() {
    }

    override fun onDetached() {
    }

    override fun onReleased() {
    }

    fun bindGroup(data: ChatGroup, position: Int) {
        binding.apply {
            // The icon is shown only for the manage entry, and that entry ignores isChecked.
            itemImageView.visibility = if (data.groupId == "manage") View.VISIBLE else View.GONE
            when (data.groupId == "manage") {
                true -> {
                    root.setBackgroundColor(Color.parseColor("#d3d7f9"))
                    itemTextView.setTextColor(Color.parseColor("#333333"))
                }
                else -> {
                    // For example, a checked group gets a #0878ff background, and its text is
                    // drawn in #ffffff.
                    root.setBackgroundColor(Color.parseColor(when (data.isChecked) {
                        true -> "#0878ff"
                        else -> "#f3f4f8"
                    }))
                    itemTextView.setTextColor(Color.parseColor(when (data.isChecked) {
                        true -> "#ffffff"
                        else -> "#333333"
                    }))
                }
            }
            itemTextView.text = data.groupName
        }
    }
}
