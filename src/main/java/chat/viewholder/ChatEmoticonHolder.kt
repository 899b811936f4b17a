/*
 * Shows one chat row with an emoticon image, its send time and its read state; bind casts the item
 * to Chat and passes it to bindMessage.
 */
package chat.viewholder

import app.ui.binding.ChatMyEmoticonItemBinding
import base.BaseViewHolder
import com.weltalio.model.Chat
import kr.co.weltalio.amasia.model.Emoticon

class ChatEmoticonHolder(private val binding: ChatMyEmoticonItemBinding) : BaseViewHolder(binding.root) {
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
        // A Chat with no message leaves every view showing whatever the previous binding put
        // there.
        data.message?.let { message ->
            binding.apply {
                // The raw message text is turned into an Emoticon by Emoticon.byRawValue, and that
                // emoticon's image is drawn as a bitmap.
                contentPhotoImageView.setImageBitmap(Emoticon.byRawValue(message.message).getImage(context))
                timeTextView.text = message.formattedCreatedTime
                unreadCountTextView.text = message.isReadToString
            }
        }
    }
}
