package chat.viewholder

import app.ui.binding.ChatDateSeparatorBinding
import base.BaseViewHolder
import com.weltalio.model.Chat

/** The day separator between messages of different days. */
class DateViewHolder(private val binding: ChatDateSeparatorBinding) : BaseViewHolder(binding.root) {
    override fun bind(item: Any, position: Int) {
        binding.dateTextView.text = (item as Chat).message?.formattedFullCreatedDay
    }
}
