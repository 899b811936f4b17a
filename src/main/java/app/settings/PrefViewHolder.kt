/*
 * Renders a PrefItem as a text label whose color and background show whether it is selected. A
 * click on the row is forwarded to the delegate with the bound item and position.
 */
package app.settings

import androidx.core.content.ContextCompat
import base.BaseViewHolder
import app.ui.binding.PrefItemBinding
import com.honey.yeobo.R

class PrefViewHolder(private val binding: PrefItemBinding, private val delegate: SettingsAdapter.PrefItemDelegate) :
    BaseViewHolder(binding.root) {
    override fun onRecycled() {

    }

    override fun onAttach() {

    }

    override fun onDetached() {

    }

    override fun bind(data: Any, position: Int) {
        // The cast throws for any item that is not a PrefItem. SettingsAdapter creates this holder
        // only for non-header rows.
        bindPref(data as PrefItem, position)
    }

    interface PrefClickListener {
        fun onPrefClicked(data: PrefItem, position: Int)
    }

    fun bindPref(data: PrefItem, position: Int) {

        with(binding.textView) {
            text = data.pref.getUIName(context)

            // Both branches set the color and the background, because a recycled holder otherwise
            // keeps the look of its previous item.
            if(data.isSelected) {
                setTextColor(ContextCompat.getColor(context, R.color.white))
                background = ContextCompat.getDrawable(context, R.drawable.pref_bg_on)
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.greyish_brown))
                background = ContextCompat.getDrawable(context, R.drawable.pref_bg)
            }
        }

        with(binding.root) {
            // Each bind replaces the listener, so a click reports the data and position captured
            // at the latest bind.
            setOnClickListener { delegate.onPrefClicked(data, position) }
        }
    }
}
