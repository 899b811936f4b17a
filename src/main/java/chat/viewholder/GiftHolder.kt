/*
 * Shows a gift chat row as a still image loaded by Glide, which an animation view replaces while
 * it plays. bindGift fills the time and read state from the message. For a gift, it loads the
 * image, sets the animation URL and adds a listener that swaps the two views when playback starts
 * and ends. Tapping the content area starts playback through onGiftClick.
 */
package chat.viewholder

import android.animation.Animator
import android.view.View
import app.ui.binding.ItemChatMyGiftBinding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.honey.yeobo.R
import com.weltalio.model.Chat

class GiftHolder(private val binding: ItemChatMyGiftBinding) : BaseViewHolder(binding.root) {
    override fun bind(item: Any, position: Int) {
        bindGift(item as Chat, position)
    }

    override fun onRecycled() {

    }

    override fun onDetached() {

    }

    override fun onReleased() {

    }

    /**
     * Tapping makes the animation view visible before playing it.
     */
    private fun onGiftClick(view: View) {
        binding.contentAnimationView.apply {
            this.visibility = View.VISIBLE
            playAnimation()
        }
    }

    fun bindGift(data: Chat, position: Int) {
        data.message?.let {
            binding.timeTextView.text = it.formattedCreatedTime
            binding.unreadCountTextView.text = it.isReadToString
        }
        data.gift?.let {
            // The animation view starts hidden, so only the still image shows until playback
            // begins.
            binding.contentAnimationView.visibility = View.INVISIBLE

            Glide.with(context).load(it.imgUrl)
                    .fitCenter()
                    .into(binding.contentImageView)

            binding.contentAnimationView.apply {
                this.setAnimationFromUrl(it.lottieUrl)
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.contentImageView.visibility = View.INVISIBLE
                        binding.contentAnimationView.visibility = View.VISIBLE
                    }

                    // When playback finishes, the still image comes back and the animation view is
                    // hidden again.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.contentImageView.visibility = View.VISIBLE
                        binding.contentAnimationView.visibility = View.INVISIBLE
                        // Rewinding to zero leaves the animation ready to play from the start on
                        // the next tap.
                        binding.contentAnimationView.setProgress(0f)
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
            }
            // The click listener is set only when a gift is present.
            binding.contentArea.setOnClickListener { view -> onGiftClick(view) }
            // Every gift row gets the same label, taken from a string resource.
            binding.messageTextView.text = context.getString(R.string.chatroom_message_receiver_gift)
        }
    }
}
