/*
 * Shows a plain text message with its time and read state, using the font size currently chosen in
 * ChatPrefs.
 */
package chat.viewholder

import android.util.TypedValue
import app.pref.ChatPrefs
import app.ui.binding.ChatMyTextBinding
import base.BaseViewHolder
import com.weltalio.model.Chat

class TextMessageHolder(private val binding: ChatMyTextBinding) : BaseViewHolder(binding.root) {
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

        // The font size is read on every bind, so a changed preference applies the next time a row
        // is bound.
        data.message?.let { message ->

            val fontSize: Float = binding.messageTextView.resources.getDimension(ChatPrefs.fontSize.textSizeRes)

            binding.messageTextView.apply {
                text = message.message

                // getDimension already returns pixels, so the size is set in px units to keep it
                // from being scaled by density a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            }
            binding.timeTextView.text = message.formattedCreatedTime

            binding.unreadCountTextView.text = message.isReadToString


        }
    }
}
