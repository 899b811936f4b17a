/*
 * Binds one User into a chat-list row. bind casts the untyped item to User and passes it to
 * bindUser. bindUser loads the profile and badge images with Glide, fills the nick-and-age text,
 * shows the two optional text lines only when they are non-empty, and sets the chat button's icon
 * and click handler. A tap on the chat button hands the bound user and position to the
 * ItemClickListener.
 */
package app.home.holders

import androidx.core.view.isVisible
import app.pref.UserPrefs
import app.ui.binding.ProfileInnerType11Binding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.honey.yeobo.R
import com.weltalio.model.home.User
import util.onClick

class ChatListViewHolder(
    private val binding: ProfileInnerType11Binding,
    private val delegate: ItemClickListener
) : BaseViewHolder(binding.root) {

    interface ItemClickListener {
        fun onItemClick(user: User, pos: Int)
    }

    override fun onAttach() {}

    override fun onDetach() {}

    override fun onRecycle() {}

    override fun bind(item: Any?, position: Int) {
        item as User
        bindUser(item, position)
    }

    fun bindUser(user: User, position: Int) {

        binding.profileImageView.run {
            Glide.with(context).load(user.profileImageUrl).centerCrop().into(this)
        }

        binding.badgeImageView.run {
            Glide.with(context).load(user.badgeImageUrl).into(this)
        }

        binding.defaultInfoTextView.text = user.nickAndAge

        binding.statusTextView.apply {
            text = user.etcTextInfo
            isVisible = user.etcTextInfo.isNotEmpty()
        }

        binding.locationInfoTextView.apply {
            text = user.etcTextInfo02
            isVisible = user.etcTextInfo02.isNotEmpty()
        }
        binding.voiceImageView.apply {
            isVisible = user.hasVoice
        }

        binding.chatImageView.run {

            val userPrefs = UserPrefs(this.context)

            // A female local user viewing someone with no channel gets icon_hello. Every other
            // case, such as a user who already has a channel, gets icon_chatlist.
            val resId =
                if (userPrefs.isUserGenderIsFemale && !user.hasChannel) {
                    R.drawable.icon_hello
                } else {
                    R.drawable.icon_chatlist
                }

            this.setImageResource(resId)


        }


        // Each bind replaces this listener, so a reused holder reports only its current user and
        // position.
        binding.chatImageView.onClick {
            delegate.onItemClick(user, position)
        }

    }

}
