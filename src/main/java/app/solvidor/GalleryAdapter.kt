/*
 * Feeds a RecyclerView with GalleryItem slots. For each row it inflates an image-slot binding and
 * passes the row's data and index to GalleryItemViewHolder. Every holder gets the same listener,
 * so remove and add taps from any slot reach one owner.
 */
package app.solvidor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.ItemSpecialRegisterImageBinding

class GalleryAdapter(
    private val listener: GalleryListener
) : ListAdapter<GalleryItem, GalleryItemViewHolder>(
    object: DiffUtil.ItemCallback<GalleryItem>() {
        /**
         * Both callbacks return false, so DiffUtil treats every item as new on each submitList,
         * and every visible slot is rebound with its current position.
         */
        override fun areItemsTheSame(
            oldItem: GalleryItem,
            newItem: GalleryItem
        ) = false

        override fun areContentsTheSame(
            oldItem: GalleryItem,
            newItem: GalleryItem
        ) = false

    }
) {
    private fun bindItem(holder: GalleryItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item, position)
    }

    interface GalleryListener {
        fun onRemoveImage(position: Int)
        fun onAddImage()
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GalleryItemViewHolder {
        val binding = ItemSpecialRegisterImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GalleryItemViewHolder(binding, listener)
    }

    override fun onBindViewHolder(
        holder: GalleryItemViewHolder,
        position: Int
    ) = bindItem(holder, position)
}
