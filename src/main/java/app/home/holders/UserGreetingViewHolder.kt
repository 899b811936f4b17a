/*
 * Binds one User into a greeting card. Glide loads the centre-cropped photo and the fitted badge,
 * and three text views show the name and age, the extra info and the status text. A tap on the
 * user area passes the user's id to the HomeListener. The content area shows only when the user
 * has a voice; a tap on it asks the VoiceDelegate to play the greeting with this card's progress
 * bar and state icon.
 */
package app.home.holders

import androidx.core.view.isVisible
import app.adapter.HomeSectionAdapter
import app.home2.GreetingViewHolder
import app.ui.binding.ProfileGreetingInnerBinding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.weltalio.model.home.User
import org.json.JSONObject

/** A greeting card: the user's photo and info, and their voice greeting played on a tap. */
internal class UserGreetingViewHolder(
    private val binding: ProfileGreetingInnerBinding,
    private val delegate: HomeSectionAdapter.HomeListener,
    private val voiceDelegate: GreetingViewHolder.GreetingAdapter.VoiceDelegate
) : BaseViewHolder(binding.root) {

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
        binding.descriptionTextView.text = data.etcTextInfo
        binding.greetingTextView.text = data.statusTextInfo
        binding.userInfoArea.setOnClickListener { delegate.onUserSelected(data.id) }

        // greetingVoice holds the voice's JSON text with its "url".
        binding.contentArea.isVisible = data.hasVoice
        binding.contentArea.setOnClickListener {
            // The JSON is parsed only on the tap, so JSONException is thrown at that moment if
            // greetingVoice is not a JSON object or has no "url" key.
            val url = JSONObject(data.greetingVoice).getString("url")
            voiceDelegate.playVoice(url, binding.progressBar, binding.playerStateImageView)
        }
    }
}
