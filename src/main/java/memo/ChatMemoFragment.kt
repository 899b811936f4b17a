/*
 * The fragment loads the channel's memo from the chat repository on the IO dispatcher into the
 * edit field. Tapping submit saves the field's text the same way. Each result is folded into
 * handleFailure or a success branch, and a successful save finishes the host activity. The counter
 * shows the field's character count as the user types.
 */
package memo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ChatMemoBinding
import app.ui.fragment.BaseBindingFragment
import com.honey.yeobo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.onTextChanged

/**
 * Shows and edits the private memo of the chat room passed under "channelId"; saving closes the
 * screen.
 */
class ChatMemoFragment : BaseBindingFragment<ChatMemoBinding>() {

    override val bindingInflater: (LayoutInflater) -> ChatMemoBinding = ChatMemoBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no channel id there is nothing to load or save, so the activity is finished before
        // any view setup.
        val channelId = arguments?.getString("channelId") ?: return requireActivity().finish()
        val repository = appComponent.chatRepository()
        binding?.apply {
            header.setTitle(getString(R.string.chatroom_memo_write))
            header.setBackButton { requireActivity().finish() }
            memoEditeText.onTextChanged { countTextView.text = it.length.toString() }
            submitBtn.setTitle(getString(R.string.chatroom_memo_edit))
            submitBtn.setOnClickListener {
                val memo = memoEditeText.text.toString()
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) { repository.saveChannelMemo(channelId, memo) }
                        .fold(::handleFailure) { requireActivity().finish() }
                }
            }
        }
        // The load starts after setup. If the user types before it returns, the loaded memo
        // replaces that text.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { repository.getChannelMemo(channelId) }
                .fold(::handleFailure) { binding?.memoEditeText?.setText(it) }
        }
    }
}
