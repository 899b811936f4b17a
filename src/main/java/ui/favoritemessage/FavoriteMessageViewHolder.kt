/*
 * Draws one MessageItem as a checkbox with its text, and turns a tap on the row into a
 * MessageSelectListener call with the position given at bind time.
 */
package ui.favoritemessage

import app.ui.binding.SelectFavoriteTextItemBinding
import ui.favoritemessage.FavoriteMessageAdapter.MessageSelectListener
import app.util.ViewUtils
import base.BaseViewHolder

class FavoriteMessageViewHolder(private val binding: SelectFavoriteTextItemBinding, private val listener: MessageSelectListener) : BaseViewHolder(binding.root) {
    override fun bind(item: Any?, position: Int) {
        bind(item as MessageItem, position)
    }

    fun bind(item: MessageItem, position: Int) {
        binding.checkbox.isChecked = item.isSelected
        binding.messageTextView.text = item.message

        // The position is captured at bind time and stays correct because every change to the list
        // rebinds all rows.
        ViewUtils.setOnClick(binding.root) {
            listener.onMessageSelected(position, item.message)
        }
    }

    override fun onRecycled() {

    }

    override fun onAttach() {

    }

    override fun onDetach() {

    }

}
