/*
 * Binds a profile-boosting card: the title and button text are always set, and when the item
 * carries a boosting entry, the boosted user's image, badge, name, age, pin count and first text
 * are filled in too. The boosted user's id is kept in userId. Both click listeners read it at tap
 * time and forward it to HomeListener.
 */
package app.home2

import app.adapter.HomeSectionAdapter
import base.BaseViewHolder
import app.ui.binding.ItemProfileBoostingBinding
import app.util.setClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.weltalio.model.home.ProfileBoosting
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class ProfileBoostingViewHolder(
    private val binding: ItemProfileBoostingBinding,
    private val delegate: HomeSectionAdapter.HomeListener
) : BaseViewHolder(binding.root) {

    /**
     * Both click listeners read this when tapped, not when they are set. It is null while the
     * bound item has no boosting.
     */
    var userId: String? = null
        private set

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun onRecycle() {
    }

    override fun bind(data: Any, position: Int) {
        bindProfile(data as ProfileBoosting, position)
    }

    fun bindProfile(data: ProfileBoosting, position: Int) {
        with(binding) {
            titleTextView.text = data.title
            buttonTextView.text = data.button_txt
            // Forwards whatever userId holds when tapped, which is null for an item without
            // boosting.
            buttonTextView.setClickListener {
                delegate.onProfileClick(userId)
            }

            // Cleared before the boosting check so that a holder rebound to an item without
            // boosting drops the earlier id and image click handler.
            userId = null
            profileImageView.setOnClickListener(null)
            data.boosting?.let { boosting ->
                userId = boosting.user_id
                // The image is first center-cropped and then given rounded corners with a 20-pixel
                // radius, in the order listed in MultiTransformation.
                Glide.with(context).load(boosting.image_url)
                    .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(20)))).into(profileImageView)
                profileImageView.setClickListener {
                    delegate.onNoticeClick(userId)
                }
                pointTextView.text = boosting.chat_pin.toString()
                Glide.with(context).load(boosting.online_badge_url).into(badgeImageView)
                // Joins the nickname and age with a comma, so an age of 27 shows as the nickname
                // followed by ", 27".
                nameTextView.text = "${boosting.nickname}, ${boosting.age}"
                locationTextView.text = boosting.first_text
            }
        }
    }
}
