/*
 * Shows a list of strings in a RecyclerView and reports each tap to the listener with the tapped
 * position and text.
 */
package app.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.ItemPickerAgeBinding

class NumberAdapter(
    private val listener: NumberPickerDialog.OnValueSelectedListener
) : ListAdapter<String, NumberViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        val binding = ItemPickerAgeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NumberViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        val item = getItem(position)
        // The click lambda captures the position and item from this bind.
        holder.bind(item, position)
        holder.itemView.setOnClickListener { listener.onValueSelected(position, item) }
    }

    /**
     * Both checks return false, so every item counts as changed and a new list rebinds all rows.
     */
    private class DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = false
        override fun areContentsTheSame(oldItem: String, newItem: String) = false
    }
}
