/*
 * Lists Gift items for a single-choice picker, with each row bound by GiftViewHolder. A tap
 * reports the gift to GiftListener, sets isSeleted on that row alone, and rebinds the whole list
 * so the highlight moves.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.PurchaseGiftItemBinding
import chat.viewholder.GiftViewHolder
import com.weltalio.model.Gift

class GiftAdapter(private val listener: GiftListener) : ListAdapter<Gift, GiftViewHolder> (GiftDiffCallback()) {

    interface GiftListener {
        fun onGiftSelected(gift: Gift)
    }

    private class GiftDiffCallback : DiffUtil.ItemCallback<Gift>() {
        override fun areItemsTheSame(oldItem: Gift, newItem: Gift): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Gift, newItem: Gift): Boolean {
            return oldItem.id == newItem.id
        }
    }

    private fun handleGiftClick(gift: Gift, position: Int, view: View) {
        listener.onGiftSelected(gift)
        // Clears isSeleted on every other item in currentList so at most one gift is marked. For
        // example, tapping position 2 in a four-item list leaves only index 2 true.
        currentList.forEachIndexed { index, purchaseGift ->
            purchaseGift.isSeleted = index == position
        }

        // The flags are changed in place on the existing items and no new list is submitted, so a
        // full rebind is what redraws both the old and the new selection.
        notifyDataSetChanged()
    }

    private fun bindGift(holder: GiftViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindGift(item, position)

        holder.itemView.setOnClickListener {
            handleGiftClick(item, position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = PurchaseGiftItemBinding.inflate(layoutInflater, parent, false)
        return GiftViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        bindGift(holder, position)
    }
}
