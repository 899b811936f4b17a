/*
 * Binds a User into a voice-message card. The profile image gets a center crop with rounded top
 * corners, and tapping it reports the user id to UserSelectionListener. The card also shows the
 * nick-and-age text. The greeting voice URL is parsed from the user's greetingVoice JSON. When
 * parsing succeeds, tapping the content area asks VoiceDelegate to play that URL and passes it the
 * progress bar and player-state icon.
 */
package app.home.holders

import app.home2.VoiceSectionHolder
import app.ui.binding.ProfileVoiceInnerItemBinding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.weltalio.model.home.User
import org.json.JSONException
import org.json.JSONObject

class VoiceMessageViewHolder (
    private val binding: ProfileVoiceInnerItemBinding,
    private val delegate: UserSelectionListener,
    private val voiceDelegate: VoiceSectionHolder.VoiceAdapter.VoiceDelegate
) : BaseViewHolder(binding.root) {

    interface UserSelectionListener {
        fun onUserSelected(userId: String)
    }

    override fun onAttach() {
        TODO("Not yet implemented")
    }

    override fun onDetach() { return }

    override fun onRecycle() {
        TODO("Not yet implemented")
    }

    override fun bind(item: Any?, position: Int) {
        item as User
        bindUser(item, position)
    }

    fun bindUser(data: User, position: Int) {

        val profileImageView = binding.profileImageView
        // Round only the two top corners
        Glide.with(profileImageView.context).load(data.profileImageUrl).apply(
            RequestOptions.bitmapTransform(
                MultiTransformation(
                    CenterCrop(),
                    GranularRoundedCorners(20f, 20f, 0f, 0f)
                )
            )).into(profileImageView)

        // The listener captures data.id from this bind, so a reused holder reports the current
        // user.
        profileImageView.setOnClickListener { delegate.onUserSelected(data.id) }

        binding.defaultInfoTextView.text = data.nickAndAge

        // greetingVoice must hold JSON object text with a "url" key. Bad JSON or a missing key
        // leaves the row without a play listener.
        val url = try {
            val json = JSONObject(data.greetingVoice)
            json.getString("url")
        } catch (e: JSONException) {
            // Clearing the listener stops a recycled row from playing the previous user's URL when
            // this user's JSON fails to parse.
            binding.contentArea.setOnClickListener(null)
            return
        }

        binding.contentArea.setOnClickListener {
            voiceDelegate.onVoicePlay(url, binding.progressBar, binding.playerStateImageView)
        }

    }

}
