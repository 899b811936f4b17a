package app.picker

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemPickerAgeBinding

/** A row of the number picker: shows its value. */
class NumberViewHolder(private val binding: ItemPickerAgeBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: String, position: Int) {
        binding.pickerItem.text = item
    }
}
