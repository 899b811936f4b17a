package app.home.holders

import androidx.core.view.isVisible
import app.ui.binding.ProfileInnerType01Binding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.weltalio.model.home.User

/** A large cell of a column of users: photo, name and age, and first info line. */
internal class UserSummaryViewHolder(private val binding: ProfileInnerType01Binding) : BaseViewHolder(binding.root) {

    override fun bind(item: Any?, position: Int) {
        bindUser(item as User, position)
    }

    fun bindUser(data: User, position: Int) {
        binding.profileImageView.run {
            Glide.with(context).load(data.profileImageUrl).centerCrop().into(this)
        }
        binding.badgeImageView.run {
            Glide.with(context).load(data.badgeImageUrl).fitCenter().into(this)
        }
        binding.defaultInfoTextView.text = data.nickAndAge
        binding.locationInfoTextView.text = data.etcTextInfo
        binding.voiceImageView.isVisible = data.hasVoice
    }
}
