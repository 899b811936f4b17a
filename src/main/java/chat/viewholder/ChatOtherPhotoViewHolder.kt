/*
 * Renders an incoming photo message in a chat list. bindChat sets the sender's visibility from
 * isSame. It chooses which of the auto-delete, expired and lock icons show from the message's
 * expiry flags, loads the photo blurred or sharp, and fills in the sender's nickname, round avatar
 * and profile tap. bind is the entry point and only forwards to bindChat, and the three lifecycle
 * hooks do nothing.
 */
package chat.viewholder

import android.content.Intent
import android.view.View
import app.ui.binding.ChatOtherPhotoItemBinding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.weltalio.model.Chat
import kr.co.weltalio.amasia.common.profile.ProfileActivity
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation

class ChatOtherPhotoViewHolder(private val binding: ChatOtherPhotoItemBinding) :
    BaseViewHolder(binding.root) {
    override fun bind(data: Any, position: Int) {
        // The adapter must hand a Chat here; any other type fails the cast with
        // ClassCastException.
        bindChat(data as Chat, position)
    }

    override fun onViewAttached() {
    }

    override fun onViewDetached() {
    }

    override fun onRecycled() {
    }

    fun bindChat(data: Chat, position: Int) {
        // For consecutive messages from the same sender (isSame), the avatar becomes INVISIBLE so
        // it still reserves its width and the photo stays aligned, while the nickname becomes GONE
        // and frees its row.
        binding.profileImageView.visibility = if (data.isSame) View.INVISIBLE else View.VISIBLE
        binding.nicknameTextView.visibility = if (data.isSame) View.GONE else View.VISIBLE
        data.message?.run {
            binding.timeTextView.text = this.formattedCreatedTime // 시간
            // A message with expiry set shows the expired icon alone when both hasMoreFinish and
            // isMoreFinish hold, the auto-delete and lock icons when hasMoreFinish holds but
            // isMoreFinish does not, and the auto-delete icon alone when hasMoreFinish is false;
            // its photo is then loaded with BlurTransformation radius 25 and sampling 3, so it is
            // downscaled by 3 before blurring.
            if (this.isSetExpired) {
                if (this.hasMoreFinish()) {
                    if (this.isMoreFinish()) {
                        binding.autoDeleteImageView.visibility = View.GONE
                        binding.expiredIconImageView.visibility = View.VISIBLE
                        binding.lockIconImageView.visibility = View.GONE
                    } else {
                        binding.autoDeleteImageView.visibility = View.VISIBLE
                        binding.expiredIconImageView.visibility = View.GONE
                        binding.lockIconImageView.visibility = View.VISIBLE
                    }
                } else {
                    binding.autoDeleteImageView.visibility = View.VISIBLE
                    binding.expiredIconImageView.visibility = View.GONE
                    binding.lockIconImageView.visibility = View.GONE
                }
                // blurred preview
                Glide.with(context)
                    .load(this.getMessage())
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                    .into(binding.contentPhotoImageView)
            } else {
                binding.autoDeleteImageView.visibility = View.GONE
                // Without an expiry setting, the photo loads sharp and center-cropped, and the
                // auto-delete icon is hidden.
                Glide.with(context).load(this.getMessage()).centerCrop().into(binding.contentPhotoImageView)
            }

            // This check runs after the expiry-set branch, so for an expired message it overrides
            // whatever icons that branch chose: the expired icon alone when hasMoreFinish holds,
            // otherwise the auto-delete and lock icons.
            if (this.isExpired) {
                if (this.hasMoreFinish()) {
                    binding.autoDeleteImageView.visibility = View.GONE
                    binding.expiredIconImageView.visibility = View.VISIBLE
                    binding.lockIconImageView.visibility = View.GONE
                } else {
                    binding.autoDeleteImageView.visibility = View.VISIBLE
                    binding.expiredIconImageView.visibility = View.GONE
                    binding.lockIconImageView.visibility = View.VISIBLE
                }
            }

        }

        data.receiver?.run {
            binding.nicknameTextView.text = this.nickname
            Glide.with(context).asDrawable().load(this.imageUrl)
                .circleCrop()
                .into(binding.profileImageView)

            // The lambda is inside the receiver's run block, so this.userId is the receiver's id,
            // passed to ProfileActivity under the "INTENT_PROFILE_ACTIVITY" extra; when there is
            // no receiver, no listener is set here.
            binding.profileImageView.setOnClickListener {
                val intent = Intent(context, ProfileActivity::class.java)
                intent.putExtra("INTENT_PROFILE_ACTIVITY", this.userId)
                context.startActivity(intent)
            }
        }
    }
}
