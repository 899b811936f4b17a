/*
 * Binds one purchasable gift tile. The image, name and price are always set, and the selected gift
 * also gets a selection background and a looping Lottie animation in place of its static image.
 */
package chat.viewholder

import android.view.View
import app.ui.binding.PurchaseGiftItemBinding
import base.BaseViewHolder
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.weltalio.model.Gift

class GiftViewHolder(private val binding: PurchaseGiftItemBinding) : BaseViewHolder(binding.root) {

    override fun bind(data: Any?, position: Int) {
        // Data that is not a Gift fails this cast with ClassCastException.
        bindGift(data as Gift, position)
    }

    override fun onViewAttached() {
    }

    override fun onViewDetached() {
    }

    override fun onRecycled() {
    }

    fun bindGift(data: Gift, position: Int) {
        Glide.with(context).load(data.imgUrl).into(binding.giftImageView)
        binding.giftNameTextView.text = data.name
        binding.giftPriceTextView.text = data.price

        binding.didSelectBgView.visibility = if (data.isSeleted) View.VISIBLE else View.GONE
        if (data.isSeleted) {
            // INVISIBLE keeps the static image's space, so the tile keeps its size while the
            // animation plays in its place; the animation repeats endlessly until the item is
            // rebound as unselected.
            binding.giftImageView.visibility = View.INVISIBLE
            binding.lottieAnimationView.visibility = View.VISIBLE
            binding.lottieAnimationView.setAnimationFromUrl(data.lottieUrl)
            binding.lottieAnimationView.repeatCount = LottieDrawable.INFINITE
            binding.lottieAnimationView.playAnimation()
        } else {
            binding.giftImageView.visibility = View.VISIBLE
            binding.lottieAnimationView.visibility = View.INVISIBLE
            binding.lottieAnimationView.clearAnimation()
        }
    }
}
