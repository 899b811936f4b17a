/*
 * Shows a bottom sheet where the user picks one saved favorite text message and sends it back to
 * the screen that opened it. When the view is created, it loads the messages through the use case,
 * keeps the non-empty ones in a list it shares with the adapter, and counts the empty entries for
 * a remaining-slots label. A tap on a row comes back through onMessageSelected, which marks that
 * row selected and points the submit button at its text. Pressing submit passes the text to
 * MessageListener and closes the dialog.
 */
package ui.favoritemessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.log.DimensionConverter
import app.ui.binding.SelectFavoriteTextMessageBinding
import app.ui.fragment.BaseBindingDialog
import app.usecase.BaseUseCase
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.honey.yeobo.R
import com.weltalio.ui.activity.FragmentContextActivity
import com.weltalio.ui.common.DefaultButton
import decoration.SpaceItemDecoration
import velvevex.GetFavoriteTextMessagesUseCase
import javax.inject.Inject
import ui.favoritemessage.FavoriteMessageAdapter.MessageSelectListener
import util.DimenUtil
import app.util.ViewUtils

/**
 * The listener is only set through the constructor, so a dialog built with the default null closes
 * itself as soon as its view exists.
 */
class FavoriteMessageDialog(private val messageListener: MessageListener? = null) : BaseBindingDialog<SelectFavoriteTextMessageBinding>(), MessageSelectListener {

    @Inject
    lateinit var getFavoriteTextMessages: GetFavoriteTextMessagesUseCase

    override val inflater: (LayoutInflater) -> SelectFavoriteTextMessageBinding = SelectFavoriteTextMessageBinding::inflate
    private val adapter by lazy { FavoriteMessageAdapter(this) }
    /**
     * This same instance is handed to the adapter on every submit, so changes made here are what
     * the rows show.
     */
    private val messages = mutableListOf<MessageItem>()
    /**
     * Number of entries in the last response whose text was null or empty.
     */
    private var remainingCount = 0

    interface MessageListener {
        fun onMessage(message: String)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs first so the use case field is set before the load below starts.
        appComponent.inject(this)

        super.onViewCreated(view, savedInstanceState)
        // Made again by the fragment manager (a rotation, a restore), it has no screen to send to.
        if (messageListener == null) return dismiss()

        (dialog as? BottomSheetDialog)?.let {
            // Opens the sheet at 480 dp tall before the user drags it.
            it.behavior.peekHeight = DimensionConverter.dpToPx(resources, 480)
        }


        binding?.let {
            it.recyclerView.adapter = adapter
            it.recyclerView.layoutManager = LinearLayoutManager(it.recyclerView.context)
            it.recyclerView.addItemDecoration(SpaceItemDecoration(DimenUtil.dpToPx(requireContext(), 8)))


            // Both links open the favorite message management screen with an empty bundle and then
            // close this dialog; the second one takes the list's place when there are no messages.
            ViewUtils.setOnClick(it.goToFavoriteMessage) {
                FragmentContextActivity.start(
                    requireActivity(),
                    FragmentContextActivity.FragmentType.설정_자주쓰는메세지관리,
                    Bundle()
                )
                dismiss()
            }

            ViewUtils.setOnClick(it.goToFavoriteMessage2) {
                FragmentContextActivity.start(
                    requireActivity(),
                    FragmentContextActivity.FragmentType.설정_자주쓰는메세지관리,
                    Bundle()
                )
                dismiss()
            }
        }

        getFavoriteTextMessages.executeWith(BaseUseCase.None()) {
            it.fold(::handleFailure) { response ->
                messages.clear()
                // Both are reset so that each response replaces the earlier state instead of
                // adding to it.
                remainingCount = 0
                response.list.forEach { favoriteTextMessage ->
                    // Entries without text are counted as remaining slots
                    if (!favoriteTextMessage.message.isNullOrEmpty()) {
                        val messageItem = MessageItem().apply {
                            isSelected = false
                            message = favoriteTextMessage.message ?: ""

                        }
                        messages.add(messageItem)
                    } else {
                        remainingCount++
                    }
                }
                // The first submit of this list instance redraws the rows, but later submits in
                // onMessageSelected also need the explicit notify.
                adapter.submitList(messages)
                binding?.let { binding ->
                    if (messages.isEmpty()) {
                        binding.recyclerView.visibility = View.GONE
                        binding.goToFavoriteMessage2.visibility = View.VISIBLE
                    } else {
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.goToFavoriteMessage2.visibility = View.GONE
                    }
                    binding.remainTextView.text = String.format(getString(R.string.chatroom_bottom_favorite_message_remain), remainingCount.toString())
                    // The label is hidden when there are zero or exactly ten empty entries; for
                    // example, ten entries with three blank ones show the label with 3.
                    binding.remainTextView.visibility = if (remainingCount == 0 || remainingCount == 10) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Marks only the row at position as selected; a position outside the list leaves every row
     * unselected.
     */
    override fun onMessageSelected(position: Int, message: String) {
        messages.forEachIndexed { index, messageItem ->
            messageItem.isSelected = index == position
        }

        binding?.let {
            it.submitBtn.let { btn ->
                btn.setTitle(getString(R.string.chatroom_bottom_favorite_message_send))
                btn.applyState(DefaultButton.ButtonState.Normal)
                // Each tap replaces the click handler, so submit always sends the text of the most
                // recently tapped row.
                ViewUtils.setOnClick(btn) {
                    messageListener?.onMessage(message)
                    dismiss()
                }
            }
        }

        adapter.submitList(messages)
        // Needed because ListAdapter ignores a submit of the list it already holds, so without
        // this call the checkboxes would not change.
        adapter.notifyDataSetChanged()
    }

}
