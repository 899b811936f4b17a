/*
 * Shows a notice card with an icon, a title and a body that the user can collapse and expand. On
 * bind, the body is visible only if the showChatNotice preference is set, and that preference is
 * then cleared, so the body opens expanded just once. isCollapse and the arrow icon follow the
 * body's visibility. A tap flips the arrow at once, and after 300 ms it fades the body out or in
 * over 1000 ms.
 */
package chat.viewholder

import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import app.pref.AppPrefs
import app.ui.binding.ChatNoticeItemBinding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.honey.yeobo.R
import com.weltalio.model.Chat

class NoticeHolder(private val binding: ChatNoticeItemBinding) : BaseViewHolder(binding.root) {
    /**
     * This holds true while the body text is visible: bindMessage sets it from the body's
     * visibility, and onToggleClick fades out when it is true.
     */
    private var isCollapse = false
    /**
     * The preferences are created lazily on first use, through the holder's context.
     */
    private val helper by lazy { AppPrefs(context) }

    override fun bind(item: Any, position: Int) {
        bindMessage(item as Chat, position)
    }

    override fun onRecycled() {

    }

    override fun onDetached() {

    }

    override fun onReleased() {

    }

    private fun onToggleClick(imageView: ImageView, view: View) {
        if (isCollapse) {
            imageView.setImageResource(R.drawable.icon_common_arrow_type02)
            binding.root.postDelayed({ fadeOut() }, 300L)
        } else {
            imageView.setImageResource(R.drawable.icon_common_arrow_type01)
            binding.root.postDelayed({ fadeIn() }, 300L)
        }
        // The flag flips right away, before the delayed fade runs, so a second tap within 300 ms
        // queues the opposite fade as well.
        isCollapse = !isCollapse
    }

    private fun fadeOut() {
        val animator = AlphaAnimation(1f, 0f)
        animator.duration = 1000
        binding.noticeTextView.apply {
            animation = animator
            visibility = View.GONE
        }
    }

    private fun fadeIn() {
        val animator = AlphaAnimation(0f, 1f)
        animator.duration = 1000
        binding.noticeTextView.apply {
            animation = animator
            visibility = View.VISIBLE
        }
    }

    fun bindMessage(data: Chat, position: Int) {
        data.message?.let { message ->
            message.noticeMessage?.let { notice ->
                binding.apply {
                    // Glide is tied to the icon view itself, so the load follows that view's
                    // lifecycle.
                    Glide.with(iconImageView).load(notice.iconImageUrl).into(iconImageView)
                    titleTextView.text = notice.title
                    noticeTextView.apply {
                        text = notice.message
                        visibility = if (helper.showChatNotice) View.VISIBLE else View.GONE
                    }
                    // Clearing the preference here means later binds, including this row after
                    // recycling, show the body collapsed.
                    helper.showChatNotice = false
                    isCollapse = (noticeTextView.visibility == View.VISIBLE)
                    toggleButton.apply {
                        if (isCollapse) {
                            setImageResource(R.drawable.icon_common_arrow_type02)
                        } else {
                            setImageResource(R.drawable.icon_common_arrow_type01)
                        }
                        // The toggle passes the button itself in, so onToggleClick can swap its
                        // arrow image.
                        setOnClickListener { onToggleClick(this, it) }
                    }
                }
            }
        }
    }

}
