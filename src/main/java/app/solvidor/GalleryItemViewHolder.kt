/*
 * Draws one gallery slot: a badge on the first slot, and a delete button and the image on a filled
 * slot. An empty slot instead acts as a tap target that asks for more images. Taps report the
 * bound position back to the GalleryListener.
 */
package app.solvidor

import android.view.View
import app.solvidor.GalleryAdapter.GalleryListener
import app.ui.binding.ItemSpecialRegisterImageBinding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import app.util.setClickListener

class GalleryItemViewHolder(
    private val binding: ItemSpecialRegisterImageBinding,
    private val listener: GalleryListener

) : BaseViewHolder(binding.root) {

    override fun bind(item: Any, position: Int) {
        bindData(item as GalleryItem, position)
    }

    override fun onViewAttached() {
    }

    override fun onViewDetached() {
    }

    fun bindData(data: GalleryItem, position: Int) {

        // Only index 0 shows the badge, whatever the holder showed before it was recycled.
        if (position == 0) {
            binding.badgeTextView.visibility = View.VISIBLE
        } else {
            binding.badgeTextView.visibility = View.GONE
        }

        binding.deleteButton.also {
            it.visibility = if (data.uri == null) View.GONE else View.VISIBLE
            it.setClickListener {
                listener.onRemoveImage(position)
            }
        }

        // Empty slots open the image picker
        binding.root.also {
            if (data.uri == null) {
                it.setClickListener {  listener.onAddImage() }
            } else {
                // Clearing the listener stops a recycled holder that once showed an empty slot
                // from opening the picker when it shows a filled one.
                it.setOnClickListener(null)
            }
        }

        binding.imageView.also {
            // The request is sized to 400 by 400 pixels rather than to the view's measured size.
            Glide.with(it)
                .load(data.uri)
                .override(400, 400)
                .into(it)
        }

    }

    override fun onViewRecycled() {
    }
}
