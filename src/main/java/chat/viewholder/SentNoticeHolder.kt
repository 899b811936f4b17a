/*
 * Renders a system row for a sent star amount. It shows the amount from the message text, the full
 * creation day, and a sentence built from the receiver's nickname and that amount.
 */
package chat.viewholder

import app.ui.binding.ChatSystemStarItemBinding
import base.BaseViewHolder
import com.honey.yeobo.R
import com.weltalio.model.Chat
import kr.co.weltalio.amasia.util.Gender

class SentNoticeHolder(private val binding: ChatSystemStarItemBinding) : BaseViewHolder(binding.root) {
    override fun bind(item: Any, position: Int) {
        bindMessage(item as Chat, position)
    }

    override fun onRecycled() {

    }

    override fun onDetached() {

    }

    override fun onReleased() {

    }

    fun bindMessage(data: Chat, position: Int) {
        data.message?.let { message ->
            binding.apply {
                timeTextView.text = message.formattedFullCreatedDay
                starTextView.text = message.message
                // Without a receiver, the sentence and the read text keep their previous values.
                data.receiver?.let { me ->
                    messageTextView.text = if (me.gender == Gender.FEMALE) {
                        String.format(context.getString(R.string.chat_room_sent_star2), me.nickname, message.message)
                    } else {
                        String.format(context.getString(R.string.chat_room_sent_star_f2), me.nickname, message.message)
                    }
                    // Read state is shown only for a male receiver; any other gender clears the
                    // text.
                    isReadTextView.text = if (me.gender == Gender.MALE) {
                        message.isReadToString
                    } else {
                        null
                    }
                }
            }
        }
    }
}
