/*
 * Shows a photo message with its time and read state, loading message.message as the image source
 * through Glide. A message set to expire gets a blurred thumbnail and an auto-delete icon. A
 * message that has already expired swaps that icon for an expired icon.
 */
package chat.viewholder

import android.view.View
import app.ui.binding.ChatMyPhotoBinding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.weltalio.model.Chat
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation

class ImageMessageHolder(private val binding: ChatMyPhotoBinding) : BaseViewHolder(binding.root) {
    override fun bind(item: Any, position: Int) {
        bindMessage(item as Chat, position)
    }

    override fun onRecycled() {

    }

    override fun onDetached() {

    }

    override fun onReleased() {

    }

    fun bindMessage(data: Chat, position: Int) {

        data.message?.let { message ->

            binding.apply {
                timeTextView.text = message.formattedCreatedTime

                unreadCountTextView.text = message.isReadToString

                if (message.isSetExpired) {
                    autoDeleteImageView.visibility = View.VISIBLE
                    // BlurTransformation(25, 3) blurs with radius 25 after downsampling by 3, so
                    // an expiring photo appears only as a blurred preview.
                    Glide.with(context)
                            .load(message.message)
                            .centerCrop()
                            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                            .into(contentPhotoImageView)
                } else {
                    autoDeleteImageView.visibility = View.GONE
                    // Without an expiry setting, the photo is center-cropped with no blur.
                    Glide.with(context)
                            .load(message.message)
                            .centerCrop()
                            .into(contentPhotoImageView)
                }

                // This check runs after the expiry branch, so an expired message hides the
                // auto-delete icon that isSetExpired may have just shown.
                if (message.isExpired) {
                    autoDeleteImageView.visibility = View.GONE
                    expiredIconImageView.visibility = View.VISIBLE

                } else {
                    expiredIconImageView.visibility = View.GONE
                }
            }
        }
    }
}
