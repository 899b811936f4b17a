/*
 * Binds one editable message row and reports typing back to the listener. A new TextWatcher is
 * registered in onAttach and removed in onDetach, so a row reports edits only while it is attached
 * to the window. Each text change updates the counter to the current length out of 100. Text of up
 * to 100 characters is then forwarded to the delegate along with the holder's position.
 */
package zenbelio

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.ZenbeLioTextMessageBinding
import com.weltalio.model.managemessage.ZenbeLioTextMessage
import base.BaseViewHolder

class ZenbeLioViewHolder constructor(
    private val binding: ZenbeLioTextMessageBinding,
    private val delegate: ZenbeLioAdapter.MessageEditListener
) : BaseViewHolder(binding.root) {

    private var messageWatcher: TextWatcher? = null

    override fun bind(item: Any?, position: Int) {
        bindMessage(item as ZenbeLioTextMessage, position)
    }

    override fun onAttach() {
        val watcher = MessageTextWatcher()
        binding.messageTextView.addTextChangedListener(watcher)
        messageWatcher = watcher
    }

    override fun onDetach() {
        binding.messageTextView.removeTextChangedListener(messageWatcher)
    }

    override fun onRecycle() {
    }

    fun bindMessage(data: ZenbeLioTextMessage, position: Int) {
        binding.messageTextView.setText(data.message)
        // A null message counts as length 0, which shows "0/100".
        binding.countTextView.text = "${data.message?.length ?: 0}/100"
        binding.errorTextView.text = data.error
    }

    private inner class MessageTextWatcher: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val const = s?.length ?: 0
            binding.countTextView.text = "$const/100"
            // Over the 100 character limit the edit is not passed on
            if (const > 100) {
                binding.errorTextView.text = ""
            } else {
                delegate.onMessageEdited(position, s.toString())
            }
        }
    }
}
