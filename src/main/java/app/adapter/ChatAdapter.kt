/*
 * Renders a chat conversation in which each Chat's message type selects one of fifteen layouts and
 * holders, and anything unrecognised falls back to an unsupported-message row. getItemViewType and
 * onCreateViewHolder share the MessageType ordinal as the view-type key, so the two must stay in
 * step. Holders also receive RecyclerView's attach, detach and recycle callbacks through
 * BaseViewHolder hooks. Read and expired flags are changed on the items already in the list and
 * then every row is redrawn, rather than a new list being submitted.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.weltalio.model.Chat
import app.ui.binding.ChatDateSeparatorBinding
import app.ui.binding.ChatMyEmoticonItemBinding
import app.ui.binding.ChatMyPhotoBinding
import app.ui.binding.ChatMyTextBinding
import app.ui.binding.ChatOtherPhotoItemBinding
import app.ui.binding.ChatOtherVoiceBinding
import app.ui.binding.ChatSystemPinBinding
import app.ui.binding.ChatSystemStarItemBinding
import app.ui.binding.ChatNoticeItemBinding
import app.ui.binding.ChatSystemUnsupportedBinding
import app.ui.binding.ItemChatMyGiftBinding
import app.ui.binding.ItemChatMyVoice02Binding
import app.ui.binding.ItemChatOtherEmoticonBinding
import app.ui.binding.ItemChatOtherGiftBinding
import app.ui.binding.ItemChatOtherTextBinding
import app.ui.binding.NoticeChatItemBinding
import kr.co.weltalio.amasia.model.MessageModel
import base.BaseViewHolder
import chat.viewholder.ChatEmoticonHolder
import chat.viewholder.ChatGiftViewHolder
import chat.viewholder.ChatMessageViewHolder
import chat.viewholder.ChatOtherPhotoViewHolder
import chat.viewholder.ChatTranslateViewHolder
import chat.viewholder.ChatVoiceViewHolder
import chat.viewholder.ChatMyVoiceViewHolder
import chat.viewholder.DateViewHolder
import chat.viewholder.GiftHolder
import chat.viewholder.ImageMessageHolder
import chat.viewholder.NoticeHolder
import chat.viewholder.SentNoticeHolder
import chat.viewholder.SystemMessageHolder
import chat.viewholder.SystemNoticeViewHolder
import chat.viewholder.TextMessageHolder
import chat.viewholder.UnknownMessageViewHolder

class ChatAdapter(
    private val listener: ChatClickListener
) : ListAdapter<Chat, BaseViewHolder>(ChatDiffCallback()) {

    /**
     * Joins the voice and translate callbacks with the row click, so one listener can be passed to
     * ChatTranslateViewHolder and ChatVoiceViewHolder; the other holders get no listener and only
     * report the whole-row click.
     */
    interface ChatClickListener: ChatVoiceViewHolder.VoiceActionListener, ChatTranslateViewHolder.TranslateDelegate {
        fun onChatClick(chat: Chat)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each branch compares viewType with a MessageType ordinal, the same number
        // getItemViewType returns; for example a YOUR_VOICE message yields YOUR_VOICE.ordinal and
        // lands on ChatVoiceViewHolder.
        return when (viewType) {
            MessageModel.MessageType.MY.ordinal -> TextMessageHolder(
                ChatMyTextBinding.inflate(inflater, parent, false)
            )

            MessageModel.MessageType.MY_PHOTO.ordinal -> ImageMessageHolder(
                ChatMyPhotoBinding.inflate(inflater, parent, false)
            )

            MessageModel.MessageType.MY_VOICE.ordinal -> ChatMyVoiceViewHolder(
                ItemChatMyVoice02Binding.inflate(inflater, parent, false)
            )

            MessageModel.MessageType.MY_EMOTICON.ordinal -> ChatEmoticonHolder(
                ChatMyEmoticonItemBinding.inflate(inflater, parent, false)
            )

            MessageModel.MessageType.MY_GIFT.ordinal -> GiftHolder(
                ItemChatMyGiftBinding.inflate(inflater, parent, false)
            )

            MessageModel.MessageType.YOUR.ordinal -> ChatTranslateViewHolder(
                ItemChatOtherTextBinding.inflate(inflater, parent, false), listener
            )

            MessageModel.MessageType.YOUR_PHOTO.ordinal -> ChatOtherPhotoViewHolder(
                ChatOtherPhotoItemBinding.inflate(inflater, parent, false)
            )

            MessageModel.MessageType.YOUR_VOICE.ordinal -> ChatVoiceViewHolder(
                ChatOtherVoiceBinding.inflate(inflater, parent, false), listener
            )

            MessageModel.MessageType.YOUR_EMOTICON.ordinal -> ChatMessageViewHolder(
                ItemChatOtherEmoticonBinding.inflate(inflater, parent, false)
            )

            MessageModel.MessageType.YOUR_GIFT.ordinal -> ChatGiftViewHolder(
                ItemChatOtherGiftBinding.inflate(inflater, parent, false)
            )

            MessageModel.MessageType.SYSTEM_PIN.ordinal -> SystemMessageHolder(
                ChatSystemPinBinding.inflate(inflater, parent, false)
            )

            MessageModel.MessageType.SYSTEM_STAR.ordinal -> SentNoticeHolder(
                ChatSystemStarItemBinding.inflate(inflater, parent, false)
            )

            MessageModel.MessageType.NOTICE.ordinal -> NoticeHolder(
                ChatNoticeItemBinding.inflate(inflater, parent, false)
            )

            MessageModel.MessageType.SYSTEM_NOTICE.ordinal -> SystemNoticeViewHolder(
                NoticeChatItemBinding.inflate(inflater, parent, false)
            )

            MessageModel.MessageType.DATE.ordinal -> DateViewHolder(
                ChatDateSeparatorBinding.inflate(inflater, parent, false)
            )

            else -> UnknownMessageViewHolder(
                ChatSystemUnsupportedBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item, position)
        // The click listener is set on every bind, so a recycled holder reports the item it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener { listener.onChatClick(item) }
    }

    override fun getItemViewType(position: Int): Int {
        // A chat with no message or no message type gives -1, which matches no branch in
        // onCreateViewHolder and is shown with UnknownMessageViewHolder.
        return currentList[position].message?.type?.ordinal ?: -1
    }

    /**
     * These three overrides let each holder react when its view enters or leaves the window or is
     * recycled; super runs first so RecyclerView's own handling happens before the holder's.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttached()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetached()
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }

    /**
     * Marks the first chat whose message id equals data.message as expired, changing that object
     * in place; with no match nothing is marked. No new list is submitted, so no diff runs and
     * notifyDataSetChanged is what redraws every row.
     */
    fun markExpired(data: MessageModel) {
        currentList.firstOrNull { it.message?.id == data.message }?.message?.isExpired = true
        notifyDataSetChanged()
    }

    /**
     * Sets isRead in place on every chat that has a message, skipping those without one, then
     * redraws all rows for the same reason as markExpired.
     */
    fun markAllRead(){
        currentList.forEach {
            it.message?.isRead = true
        }
        notifyDataSetChanged()
    }

}
