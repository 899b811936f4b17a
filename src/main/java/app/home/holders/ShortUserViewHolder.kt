/*
 * Binds a User into a short profile row: the profile image is center-cropped, the badge is
 * fit-centered, and the row shows the nick-and-age text and etcTextInfo as the location line. The
 * voice icon is shown only when hasVoice is true. bind casts the untyped item to User before
 * bindUser runs.
 */
package app.home.holders

import androidx.core.view.isVisible
import app.ui.binding.ProfileInnerItemBinding2
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.weltalio.model.home.User

internal class ShortUserViewHolder(private val binding: ProfileInnerItemBinding2) : BaseViewHolder(binding.root) {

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
            Glide.with(context)
                .load(data.profileImageUrl)
                .centerCrop()
                .into(this)
        }

        binding.badgeImageView.run {
            Glide.with(context).load(data.badgeImageUrl).fitCenter().into(this)
        }

        binding.defaultInfoTextView.text = data.nickAndAge
        // This view's visibility is never changed here, so an empty etcTextInfo leaves an empty
        // line in place.
        binding.locationInfoTextView.text = data.etcTextInfo

        binding.voiceImageView.apply {
            isVisible = data.hasVoice
        }

    }
}
