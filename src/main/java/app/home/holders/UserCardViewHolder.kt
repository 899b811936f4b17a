/*
 * Binds a User into a card. Glide loads the profile image center-cropped and the badge
 * fit-centered. The card shows the nick-and-age text, two optional lines that appear only when
 * their text is non-empty, a voice icon that follows hasVoice, and a back view that follows
 * isPublisher. Each bind sets every visibility again, so a recycled card never keeps the previous
 * user's state.
 */
package app.home.holders

import androidx.core.view.isVisible
import app.ui.binding.ProfileInnerType07Binding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.weltalio.model.home.User

internal class UserCardViewHolder(
    private val binding: ProfileInnerType07Binding,
) : BaseViewHolder(binding.root) {

    override fun onAttach() {
        TODO("Not yet implemented")
    }

    override fun onDetach() {
        TODO("Not yet implemented")
    }

    override fun onRecycle() {
        TODO("Not yet implemented")
    }

    override fun bind(item: Any?, position: Int) {
        item as User
        bindUser(item, position)
    }

    fun bindUser(data: User, position: Int) {

        binding.profileImageView.run {
            Glide.with(context).load(data.profileImageUrl).centerCrop().into(this)
        }

        binding.badgeImageView.run {
            Glide.with(context).load(data.badgeImageUrl).fitCenter().into(this)
        }

        binding.defaultInfoTextView.text = data.nickAndAge

        binding.statusTextView.apply {
            text = data.etcTextInfo
            // An empty etcTextInfo hides statusTextView, so a card with no status text leaves no
            // blank line.
            isVisible = data.etcTextInfo.isNotEmpty()
        }

        binding.locationInfoTextView.apply {
            text = data.etcTextInfo02
            isVisible = data.etcTextInfo02.isNotEmpty()
        }

        binding.voiceImageView.apply {
            isVisible = data.hasVoice
        }

        // For example, a card first bound to a publisher and then reused for a non-publisher hides
        // this view again.
        binding.profileBackView.apply {
            isVisible = data.isPublisher
        }

    }
}
