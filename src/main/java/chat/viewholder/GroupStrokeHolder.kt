/*
 * Draws one group menu item with its name and a stroke background that marks the selected group,
 * which is passed in as groupId when the holder is built.
 */
package chat.viewholder

import app.ui.binding.ChatGroupMenuItemBinding
import base.BaseViewHolder
import com.honey.yeobo.R
import com.weltalio.model.ChatGroup

class GroupStrokeHolder(
        private val binding: ChatGroupMenuItemBinding,
        private val groupId: String) : BaseViewHolder(binding.root) {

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
            root.setBackgroundResource(
                    if (position == 0 && groupId == "ALL" || data.groupId == groupId) {
                        R.drawable.background_stroke_2dp_0878ff
                    } else {
                        R.drawable.background_stroke_8dp_dddddd
                    }
            )
            itemTextView.text = data.groupName
        }
    }
}
