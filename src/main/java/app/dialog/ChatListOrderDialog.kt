/*
 * Shows a title-less pop-up with three chat list orderings, marks the one passed in as current,
 * and reports the tapped ordering to the listener before closing. The three rows are wired the
 * same way, so a tap on any of them ends the dialog with exactly one callback.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import app.ui.binding.DialogChatListOrderBinding
import util.onClick
import kr.co.weltalio.amasia.model.ChatListOrder

class ChatListOrderDialog(
    context: Context,
    private val order: ChatListOrder,
    private val clickListener: OrderSelectListener,
) : Dialog(context) {

    interface OrderSelectListener {
        fun onOrderSelected(order: ChatListOrder)
    }

    private val binding by lazy { DialogChatListOrderBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView below, because the window refuses feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.root.let(::setContentView)

        // Each row's isSelected is true only when it matches order, so at most one row starts out
        // selected.
        binding.also { v ->
            v.latestChatTextView.let { textView ->
                textView.isSelected = (order == ChatListOrder.LATEST_CHAT)
                textView.onClick {
                    // The callback fires before dismiss, so the listener acts while the dialog is
                    // still showing.
                    clickListener.onOrderSelected(ChatListOrder.LATEST_CHAT)

                    dismiss()
                }
            }

            v.latestConnectTextView.let { textView ->
                textView.isSelected = (order == ChatListOrder.LATEST_CONNECT)
                textView.onClick {
                    clickListener.onOrderSelected(ChatListOrder.LATEST_CONNECT)

                    dismiss()
                }
            }

            v.oldChatTextView.let { textView ->
                textView.isSelected = (order == ChatListOrder.OLD_CHAT)
                textView.onClick {
                    clickListener.onOrderSelected(ChatListOrder.OLD_CHAT)

                    dismiss()
                }
            }
        }
    }
}
