/*
 * Shows an emoticon message from another user: avatar and nickname, the emoticon bitmap looked up
 * from the message text, the send time and read marker. When isSame is set, the avatar is hidden
 * and the nickname is removed, so only the first message in a group shows a header. Tapping the
 * avatar opens that user's profile.
 */
package chat.viewholder

import android.content.Intent
import android.view.View
import app.ui.binding.ItemChatOtherEmoticonBinding
import com.bumptech.glide.Glide
import com.weltalio.model.Chat
import kr.co.weltalio.amasia.common.profile.ProfileActivity
import kr.co.weltalio.amasia.model.Emoticon
import kr.co.weltalio.amasia.model.UserModel
import base.BaseViewHolder

class ChatMessageViewHolder(private val binding: ItemChatOtherEmoticonBinding) : BaseViewHolder(binding.root) {

    override fun clear() {
    }

    override fun release() {
    }

    override fun onRecycled() {
    }

    private fun openProfile(item: UserModel, view: View) {
        val intent = Intent(context,  ProfileActivity::class.java)
        intent.putExtra("INTENT_PROFILE_ACTIVITY", item.userId)
        context.startActivity(intent)
    }

    override fun bind(data: Any, position: Int) {
        data as Chat
        // INVISIBLE keeps the avatar's width so the bubble stays aligned with rows that show it,
        // while GONE lets the nickname line collapse.
        binding.profileImageView.visibility = if (data.isSame) View.INVISIBLE else View.VISIBLE
        binding.nicknameTextView.visibility = if (data.isSame) View.GONE else View.VISIBLE
        data.receiver?.let {
            binding.nicknameTextView.text = it.nickname
            Glide.with(context)
                    .asDrawable()
                    .load(it.imageUrl)
                    .circleCrop()
                    .into(binding.profileImageView)
            binding.profileImageView.setOnClickListener {view -> openProfile(it, view) }
        }

        data.message?.let { message ->
            val emoticon = Emoticon.byRawValue(message.message)
            binding.contentPhotoImageView.setImageBitmap(emoticon.getImage(context))
            binding.timeTextView.text = message.formattedCreatedTime
            binding.unreadCountTextView.text = message.isReadToString()
        }
    }
}
