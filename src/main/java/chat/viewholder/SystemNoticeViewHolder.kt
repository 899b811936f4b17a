package chat.viewholder

import app.ui.binding.NoticeChatItemBinding
import base.BaseViewHolder
import com.weltalio.model.Chat

/** A notice the system posts into the room, shown as its text. */
class SystemNoticeViewHolder(private val binding: NoticeChatItemBinding) : BaseViewHolder(binding.root) {
    override fun bind(item: Any, position: Int) {
        binding.noticeTextView.text = (item as Chat).message?.message
    }
}
