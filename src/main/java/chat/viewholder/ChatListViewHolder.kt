package chat.viewholder

import android.graphics.Color
import android.view.View
import app.pref.AppPrefs
import app.pref.ChatPrefs
import app.pref.UserPrefs
import app.ui.binding.ChatListItemBinding
import base.BaseViewHolder
import block.BlockManager
import com.honey.yeobo.R
import com.weltalio.GlobalApplication
import kr.co.weltalio.amasia.common.publish.SubscriptionManager
import kr.co.weltalio.amasia.model.ChatListModel
import kr.co.weltalio.amasia.util.Gender
import kr.co.weltalio.amasia.util.Grade
import session.AppSession
import app.util.StringUtils
import app.util.TextStyler

class ChatListViewHolder(private val binding: ChatListItemBinding) : BaseViewHolder(binding.root) {

    /**
     * These must be assigned before the first bind, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userPref: UserPrefs
    lateinit var settingsPref: AppPrefs
    lateinit var chatPref: ChatPrefs

    override fun bind(item: Any, position: Int) {
        bindChat(item as ChatListModel, position)
    }

    override fun clear() {

    }

    override fun release() {

    }

    override fun onRecycled() {

    }

    private fun bindPublishHeader(chatListModel: ChatListModel, position: Int) {
        val groupModel = AppSession.getInstance().publishModel

        // If publishModel is null, the name, message and time texts are not set on this row.
        groupModel?.apply {
            binding.nameTextView.text = String.format(context.getString(R.string.publish_chatlist),
                fanCount)
            binding.lastMsgTextView.text = getLastMessageText(context)
            binding.timeTextView.text = getformattedCreatedAt()
        }

        binding.profileImageView.showProfile(userPref.userMainImgUrl, Grade.GRADE_PUBLISHER, Gender.fromString(userPref.gender))
        binding.unreadTextView.visibility = View.INVISIBLE
        binding.starImageView.visibility = View.INVISIBLE
        binding.rootLayout.setBackgroundColor(Color.WHITE)
    }

    public fun bindChat(data: ChatListModel, position: Int) = binding.run {
        // Tells the global chat listener about every bind, including the header row.
        GlobalApplication.getInstance()?.chatEventListener?.onViewHolderBound(this@ChatListViewHolder)

        // For publisher users, row 0 is the publish header built from the session, and data is not
        // used there.
        if (isPublisherUser() && position == 0) {
            bindPublishHeader(data, position)
        } else {
            val nameTextView = binding.nameTextView
            val groupModel = ChatPrefs.findChatGroup(data.ChannelGroupItemsJoin?.groupId)
            // A non-empty group name is added in brackets and coloured. An empty or missing group
            // shows only the room name.
            groupModel?.groupName?.let {
                if (it.isNotEmpty()) {
                    nameTextView.text = "[" + it + "]" + " " + data.roomNameForUI
                    TextStyler.highlight(nameTextView, "[" + it + "]", "#5c40ba")
                } else {
                    nameTextView.text = data.roomNameForUI
                }

            } ?: run {
                nameTextView.text = data.roomNameForUI
            }

            binding.pinImageView.visibility = if (data.ChannelGroupItemsJoin?.isFix == 1) View.VISIBLE else View.GONE

            // Looks up a translation for the raw text first, then for its encoded form, decoding
            // the result. With no match, the raw text is shown.
            var message = data.getLastMessage(context)
            if (chatPref.hasTranslation(message)) {
                val translationMsg = chatPref.getTranslation(message)
                message = translationMsg
            } else {
                val removeUnicode = StringUtils.encode(message)
                if (chatPref.hasTranslation(removeUnicode)) {
                    val translation = chatPref.getTranslation(removeUnicode)
                    val translateRemoveUnicode = StringUtils.decode(translation)
                    message = translateRemoveUnicode
                }
            }
            binding.lastMsgTextView.text = message

            binding.timeTextView.text = data.getLastMessageTime()
            // When the last message is the user's own, both the unread badge and the star are
            // hidden.
            if (data.getLastMessageSender() == userPref.userId) {
                binding.unreadTextView.setText(null)
                binding.unreadTextView.visibility = View.INVISIBLE
                binding.starImageView.visibility = View.INVISIBLE
            } else {

                // 1–99 shows the number, above 99 shows "99+", and 0 or less hides the badge.
                if (1 <= data.getUnReadMessageCount() && data.getUnReadMessageCount() < 100) {
                    binding.unreadTextView.visibility = View.VISIBLE
                    binding.unreadTextView.text = data.getUnReadMessageCount().toString()
                } else if (data.getUnReadMessageCount() > 99) {
                    binding.unreadTextView.visibility = View.VISIBLE
                    binding.unreadTextView.text = "99+"
                } else {
                    binding.unreadTextView.visibility = View.INVISIBLE
                }

                if (data.hasStar()) {
                    binding.starImageView.visibility = View.VISIBLE
                } else {
                    binding.starImageView.visibility = View.INVISIBLE
                }
            }

            if (data.receiverInfo.isPublisher) {
                binding.profileImageView.showProfile(data.receiverInfo.imageUrl, Grade.GRADE_PUBLISHER, data.receiverInfo.gender)
            } else {
                // The receiver's grade is shown only to a female user. Otherwise GRADE_FEMALE is
                // used.
                binding.profileImageView.showProfile(data.receiverInfo.imageUrl,
                    if (userPref.isUserGenderIsFemale) data.receiverInfo.grade else Grade.GRADE_FEMALE, data.receiverInfo.gender)
            }


            // The blocked colour takes priority over listColor. Color.parseColor throws
            // IllegalArgumentException for a malformed listColor.
            if (BlockManager.getInstance().isBlocked(data.receiverInfo.userId)) {
                binding.rootLayout.setBackgroundColor(context.resources.getColor(R.color.text_distance))
            } else {
                if (data.listColor == null) {
                    binding.rootLayout.setBackgroundColor(Color.WHITE)
                } else {
                    binding.rootLayout.setBackgroundColor(Color.parseColor(data.listColor))
                }
            }

            // This runs after the unread logic, so for publisher posts the badge becomes "N" when
            // unread and GONE when read.
            if (data.isForPublisherPost) {
                val subscribeModel =
                    SubscriptionManager.getInstance().findSubscribe(data.receiverInfo.userId)
                val remainDays =
                    subscribeModel.getRemainDays(binding.publishRemainDaysTextView.context)
                binding.publishRemainDaysTextView.text = remainDays
                binding.publishImageView.visibility = View.VISIBLE
                binding.publishRemainDaysTextView.visibility = View.VISIBLE

                if (subscribeModel.publisher.lastPost.isRead) {
                    binding.unreadTextView.visibility = View.GONE
                } else {
                    binding.unreadTextView.visibility = View.VISIBLE
                    binding.unreadTextView.text = "N"
                }
            } else {
                binding.publishImageView.visibility = View.GONE
                binding.publishRemainDaysTextView.visibility = View.GONE
            }
        }

    }

    fun isPublisherUser(): Boolean {
        return AppSession.getInstance().user.isPublisher
    }
}
