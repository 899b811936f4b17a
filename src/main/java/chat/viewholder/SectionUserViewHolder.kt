/*
 * Shows a recipient row in the multi-message section: profile photo, a nickname with an optional
 * chat group prefix, and a selection marker. The group is looked up in ChatPrefs by the row's
 * groupId each time the row is bound.
 */
package chat.viewholder

import android.view.View
import app.pref.ChatPrefs
import app.ui.binding.MultiMessageUserBinding
import com.bumptech.glide.Glide
import com.weltalio.model.SectionMultiMessageUser
import base.BaseViewHolder
import app.util.TextStyler

class SectionUserViewHolder(private val binding: MultiMessageUserBinding) : BaseViewHolder(binding.root) {

    override fun clear() {
    }

    override fun release() {
    }

    override fun onRecycled() {
    }

    override fun bind(item: Any?, position: Int) = bind(item as SectionMultiMessageUser, position)

    fun bind(data: SectionMultiMessageUser, position: Int) {
        // 프로필 이미지
        Glide.with(context)
                .load(data.profileImageUrl)
                .centerCrop()
                .into(binding.profileImageView)

        val textView = binding.nicknameTextView
        val group = ChatPrefs.findChatGroup(data.groupId)
        val groupName = group?.groupName
        // A null or empty group name skips the prefix. Otherwise, for group Team and nickname neo,
        // the text is [Team] neo, and TextStyler colors the bracketed part.
        if (!groupName.isNullOrEmpty()) {
            textView.text = "[$groupName] ${data.nickName}"
            TextStyler.highlight(textView, "[$groupName]", "#5c40ba")
        } else {
            textView.text = data.nickName
        }

        // GONE removes the selection marker from layout for unselected rows.
        binding.selectedArea.visibility = if (data.isSelected) View.VISIBLE else View.GONE
    }
}
