package com.weltalio.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.IncludeChatExtraBottomMenuBinding
import kr.co.weltalio.amasia.util.Gender

class ChatExtraBottomMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: IncludeChatExtraBottomMenuBinding by lazy(MenuBindingInflater(context, this))

    /**
     * Forcing the binding here inflates the layout and wires every button as soon as the view is
     * constructed.
     */
    init {
        // trigger lazy first :)
        binding
        binding.pinBtn.setOnClickListener { dispatchAlbumClick(this, it) }
        binding.starBtn.setOnClickListener { dispatchCameraClick(this, it) }
        binding.voiceBtn.setOnClickListener { dispatchVoiceClick(this, it) }
        binding.autodeleteBtn.setOnClickListener { dispatchGiftClick(this, it) }
        binding.cameraBtn.setOnClickListener { dispatchCameraClick(this, it) }
        binding.galleryBtn.setOnClickListener { dispatchGalleryClick(this, it) }
        binding.giftBtn.setOnClickListener { dispatchVoiceClick(this, it) }
        binding.goToFavoriteMessage.setOnClickListener { dispatchVideoClick(this, it) }
        binding.goToFavoritePhoto.setOnClickListener { dispatchPhotoClick(this, it) }

    }

    /**
     * Each dispatcher forwards to the delegate and does nothing until setDelegate has been called.
     */
    private fun dispatchAlbumClick(menu: ChatExtraBottomMenuView, view: View) {
        menu.delegate?.onAlbumClick()
    }

    private fun dispatchCameraClick(menu: ChatExtraBottomMenuView, view: View) {
        menu.delegate?.onCameraClick()
    }

    private fun dispatchGalleryClick(menu: ChatExtraBottomMenuView, view: View) {
        menu.delegate?.onGalleryClick()
    }

    private fun dispatchGiftClick(menu: ChatExtraBottomMenuView, view: View) {
        menu.delegate?.onGiftClick()
    }

    private fun dispatchStickerClick(menu: ChatExtraBottomMenuView, view: View) {
        menu.delegate?.onStickerClick()
    }

    private fun dispatchLocationClick(menu: ChatExtraBottomMenuView, view: View) {
        menu.delegate?.onLocationClick()
    }

    private fun dispatchVoiceClick(menu: ChatExtraBottomMenuView, view: View) {
        menu.delegate?.onVoiceClick()
    }

    private fun dispatchVideoClick(menu: ChatExtraBottomMenuView, view: View) {
        menu.delegate?.onVideoClick()
    }

    private fun dispatchPhotoClick(menu: ChatExtraBottomMenuView, view: View) {
        menu.delegate?.onPhotoClick()
    }

    /**
     * Callbacks are named by action, not by button. The listeners set in init decide which button
     * raises which callback.
     */
    interface MenuDelegate {
        fun onStickerClick()
        fun onVoiceClick()
        fun onVideoClick()
        fun onPhotoClick()
        fun onAlbumClick()
        fun onGalleryClick()
        fun onCameraClick()
        fun onGiftClick()
        fun onLocationClick()
    }

    /**
     * Only one receiver is held, and setDelegate replaces any earlier one.
     */
    private var delegate: MenuDelegate? = null

    fun setDelegate(delegate: MenuDelegate) {
        this.delegate = delegate
    }

    /**
     * FEMALE hides the pin, star and gift purchase holders. Any other gender shows pin and star
     * and hides both female-only views.
     */
    fun applyGenderVisibility(gender: Gender) {
        if (gender == Gender.FEMALE) {
            binding.purchasePinHolder.visibility = View.GONE
            binding.purchaseStarHolder.visibility = View.GONE
            binding.purchaseGiftHolder.visibility = View.GONE
        } else {
            binding.purchasePinHolder.visibility = View.VISIBLE
            binding.purchaseStarHolder.visibility = View.VISIBLE
            binding.favoriteMessageHolder.visibility = View.GONE
            binding.favoritePhotoHolder.visibility = View.GONE
        }
    }
}
