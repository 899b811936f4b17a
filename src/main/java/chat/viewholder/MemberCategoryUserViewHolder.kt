/*
 * Renders one user card in a member category list: profile photo, badge, nickname with age, an
 * optional status line, location text, and voice and publisher markers. A tap on the card goes to
 * the MemberCategoryListener's onUserClick. The generic bind casts to MemberCategoryUser, and a
 * null user leaves the row's views as they were.
 */
package chat.viewholder

import android.view.View
import app.adapter.MemberCategoryAdapter
import app.ui.binding.MemberCategoryItemBinding
import com.bumptech.glide.Glide
import com.weltalio.model.category.MemberCategoryUser
import com.weltalio.model.home.User
import base.BaseViewHolder

class MemberCategoryUserViewHolder(private val binding: MemberCategoryItemBinding,
                                   private val delegate: MemberCategoryAdapter.MemberCategoryListener
        ) : BaseViewHolder(binding.root) {

    override fun clear() {
        TODO("Not yet implemented")
    }

    override fun release() {
        TODO("Not yet implemented")
    }

    override fun onRecycled() {
        TODO("Not yet implemented")
    }

    private fun openUser(user: User, view: View) {
        delegate.onUserClick(user)
    }

    /**
     * The cast throws for items of any other type, so the adapter must give this holder only
     * MemberCategoryUser items.
     */
    override fun bind(item: Any?, position: Int) = bind(item as MemberCategoryUser, position)

    fun bind(data: MemberCategoryUser, position: Int) {
        data.user?.let {
            // 프로필 이미지
            Glide.with(context).load(it.profileImageUrl).centerCrop().into(binding.profileImageView)

            // 배지
            Glide.with(binding.badgeImageView)
                    .load(it.badgeImageUrl)
                    .fitCenter()
                    .into(binding.badgeImageView)

            binding.defaultInfoTextView.text = it.nickAndAge
            binding.statusTextView.apply {
                this.text = it.etcTextInfo
                // An empty status string removes the line from layout instead of leaving a blank
                // gap.
                this.visibility = if (it.etcTextInfo.isNotEmpty()) View.VISIBLE else View.GONE
            }
            binding.locationInfoTextView.text = it.etcTextInfo02
            // Each marker is set both ways, so a recycled card never keeps the previous user's
            // voice or publisher state.
            binding.voiceImageView.visibility = if (it.hasVoice) View.VISIBLE else View.GONE
            binding.profileBackView.visibility = if (it.isPublisher) View.VISIBLE else View.GONE
            binding.root.setOnClickListener { view -> openUser(it, view) }
        }
    }

    /**
     * Declares a single callback that receives the tapped User.
     */
    interface OnUserClickListener {
        fun onUserClick(user: User)
    }
}
