/*
 * Shows a system line about a pin change, followed by the message value with a P suffix and its
 * creation day.
 */
package chat.viewholder

import app.ui.binding.ChatSystemPinBinding
import base.BaseViewHolder
import com.honey.yeobo.R
import com.weltalio.model.Chat

class SystemMessageHolder(private val binding: ChatSystemPinBinding) : BaseViewHolder(binding.root) {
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

        // This fixed text is set even when the Chat has no message.
        binding.firstText.text = context.getString(R.string.system_changed_pin)

        data.message?.let { message ->
            binding.apply {
                // A message of "100" is shown as "100P".
                secondText.text = "${message.message}P"
                thirdText.text = message.formattedCreatedDay
            }

        }
    }
}
