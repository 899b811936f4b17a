/*
 * Lists PurchasePin items for purchase, with each row bound by PurchasePinViewHolder. A tap passes
 * that row's pin to PinListener and leaves the action to the caller. No selection state is kept in
 * this adapter.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.PurchasePinItemBinding
import chat.viewholder.PurchasePinViewHolder
import com.weltalio.model.PurchasePin

class PurchasePinAdapter(private val listener: PinListener) : ListAdapter<PurchasePin, PurchasePinViewHolder> (PinDiffCallback()) {

    interface PinListener {
        fun onPinSelected(pin: PurchasePin)
    }

    private class PinDiffCallback : DiffUtil.ItemCallback<PurchasePin>() {
        override fun areItemsTheSame(oldItem: PurchasePin, newItem: PurchasePin): Boolean {
            // Items are matched by productId, so two pins sharing a productId count as the same
            // row when a new list is diffed.
            return oldItem.productId == newItem.productId
        }

        override fun areContentsTheSame(oldItem: PurchasePin, newItem: PurchasePin): Boolean {
            return false
        }
    }

    private fun handlePinClick(pin: PurchasePin, view: View) {
        listener.onPinSelected(pin)
    }

    private fun bindPin(holder: PurchasePinViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)

        holder.itemView.setOnClickListener {
            // Uses the item captured when the row was bound, so the pin reported is the one shown
            // at that bind.
            handlePinClick(item, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchasePinViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = PurchasePinItemBinding.inflate(layoutInflater, parent, false)
        return PurchasePinViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PurchasePinViewHolder, position: Int) {
        bindPin(holder, position)
    }
}
