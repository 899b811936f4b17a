package app.home.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.binding.ProfileInnerItemBinding
import app.ui.binding.ProfileInnerType01Binding
import app.ui.binding.ProfileInnerType02Binding
import app.ui.binding.ProfileInnerType03Binding
import app.ui.binding.ProfileInnerType04Binding
import app.ui.binding.ProfileInnerType05Binding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.weltalio.model.home.User

/**
 * A user cell of a home section: photo, badge, name and age, one info line and, where the cell has
 * one, the voice icon. The cells differ only in their layout.
 */
internal open class UserCellViewHolder(
    root: View,
    private val profileImageView: ImageView,
    private val badgeImageView: ImageView,
    private val defaultInfoTextView: TextView,
    private val locationInfoTextView: TextView,
    private val voiceImageView: ImageView,
    private val showsVoice: Boolean
) : BaseViewHolder(root) {

    override fun bind(item: Any?, position: Int) {
        bindUser(item as User, position)
    }

    fun bindUser(data: User, position: Int) {
        Glide.with(profileImageView.context).load(data.profileImageUrl).centerCrop().into(profileImageView)
        Glide.with(badgeImageView.context).load(data.badgeImageUrl).fitCenter().into(badgeImageView)
        defaultInfoTextView.text = data.nickAndAge
        locationInfoTextView.text = data.etcTextInfo
        voiceImageView.isVisible = showsVoice && data.hasVoice
    }
}

/** A large cell of a column of users: photo, name and age, and first info line. */
internal class UserSummaryViewHolder(b: ProfileInnerType01Binding) : UserCellViewHolder(
    b.root, b.profileImageView, b.badgeImageView, b.defaultInfoTextView, b.locationInfoTextView, b.voiceImageView, true)

/** A large cell of a sideways row of recent users. */
internal class UserRecentViewHolder(b: ProfileInnerType02Binding) : UserCellViewHolder(
    b.root, b.profileImageView, b.badgeImageView, b.defaultInfoTextView, b.locationInfoTextView, b.voiceImageView, true)

/** A small cell of a sideways row; it never shows the voice icon. */
internal class UserNoVoiceViewHolder(b: ProfileInnerType03Binding) : UserCellViewHolder(
    b.root, b.profileImageView, b.badgeImageView, b.defaultInfoTextView, b.locationInfoTextView, b.voiceImageView, false)

/** A medium cell of a sideways row; the voice icon shows when the user has a voice greeting. */
internal class UserVoiceViewHolder(b: ProfileInnerType04Binding) : UserCellViewHolder(
    b.root, b.profileImageView, b.badgeImageView, b.defaultInfoTextView, b.locationInfoTextView, b.voiceImageView, true)

/** A medium cell of a two-column grid of users. */
internal class UserMatchViewHolder(b: ProfileInnerType05Binding) : UserCellViewHolder(
    b.root, b.profileImageView, b.badgeImageView, b.defaultInfoTextView, b.locationInfoTextView, b.voiceImageView, true)

/** A small grid cell; it never shows the voice icon. */
internal class UserNoVoiceMatchViewHolder(b: ProfileInnerItemBinding) : UserCellViewHolder(
    b.root, b.profileImageView, b.badgeImageView, b.defaultInfoTextView, b.locationInfoTextView, b.voiceImageView, false)
