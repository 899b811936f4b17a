/*
 * Shows a gift message from another user: the receiver's avatar and nickname, the send time and
 * read marker, a static preview image of the gift, and a Lottie animation played in the same area.
 * The preview image and the animation view take turns being visible, switched by the animator
 * listener attached in bind. Tapping the content area plays the animation again, and tapping the
 * avatar opens that user's profile.
 */
package chat.viewholder

import android.animation.Animator
import android.content.Intent
import android.view.View
import app.ui.binding.ItemChatOtherGiftBinding
import com.bumptech.glide.Glide
import com.honey.yeobo.R
import com.weltalio.model.Chat
import kr.co.weltalio.amasia.common.profile.ProfileActivity
import kr.co.weltalio.amasia.model.UserModel
import base.BaseViewHolder

class ChatGiftViewHolder(private val binding: ItemChatOtherGiftBinding) : BaseViewHolder(binding.root) {

    override fun clear() {
    }

    override fun release() {
    }

    override fun onRecycled() {
    }

    /**
     * Starts ProfileActivity with the user's id under the INTENT_PROFILE_ACTIVITY extra, using the
     * holder's context.
     */
    private fun openProfile(item: UserModel, view: View) {
        val intent = Intent(context,  ProfileActivity::class.java)
        intent.putExtra("INTENT_PROFILE_ACTIVITY", item.userId)
        context.startActivity(intent)
    }

    /**
     * Shows the animation view and starts playback; the listener added in bind then hides the
     * preview on start and restores it on end.
     */
    private fun replayGift(view: View) {
        binding.contentAnimationView.visibility = View.VISIBLE
        binding.contentAnimationView.playAnimation()
    }

    override fun bind(data: Any, position: Int) {
        // The cast throws ClassCastException for anything that is not a Chat; after it, data is
        // smart-cast to Chat for the rest of bind.
        data as Chat
        data.receiver?.let {
            binding.nicknameTextView.text = it.nickname
            Glide.with(context)
                    .asDrawable()
                    .load(it.imageUrl)
                    .circleCrop()
                    .into(binding.profileImageView)
            binding.profileImageView.setOnClickListener { view -> openProfile(it, view) }
        }

        data.message?.let { message ->
            binding.timeTextView.text = message.formattedCreatedTime
            binding.unreadCountTextView.text = message.isReadToString()
        }

        data.gift?.let { gift ->
            // 프리뷰 이미지
            binding.contentAnimationView.visibility = View.INVISIBLE
            Glide.with(context)
                    .load(gift.imgUrl)
                    .fitCenter()
                    .into(binding.contentImageView)

            binding.contentAnimationView.apply {
                this.setAnimationFromUrl(gift.lottieUrl)
                this.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.contentImageView.visibility = View.INVISIBLE
                        binding.contentAnimationView.visibility = View.VISIBLE
                    }

                    // Setting progress back to 0 returns the animation to its first frame, so the
                    // next replay starts from the beginning.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.contentImageView.visibility = View.VISIBLE
                        binding.contentAnimationView.visibility = View.INVISIBLE
                        binding.contentAnimationView.progress = 0F
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

            // Only a gift flagged isFirstUpdate plays on its own; otherwise the preview stays
            // until the user taps the content area.
            if (gift.isFirstUpdate) {
                binding.contentAnimationView.visibility = View.VISIBLE
                binding.contentAnimationView.playAnimation()
            }

            binding.contentArea.setOnClickListener(::replayGift)

            // The format string gets the sender nickname first and the gift name second; toString
            // on a null field yields the text null.
            binding.messageTextView.text = String.format(
                    context.getString(R.string.chatroom_message_sender_gift),
                    gift.senderNickname.toString(),
                    gift.name.toString()
            )
        }
    }
}
