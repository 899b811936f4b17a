/*
 * Shows a popup built from a SubPopup's title, message and button labels, and routes its two
 * buttons to the delegate: the left one to onCancel, the right one to onLinkOpen with the popup's
 * url. Either button notifies the delegate first and then dismisses the dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.weltalio.model.SubPopup
import app.ui.binding.SubPopupDialogBinding
import util.onClick

class SubPopupDialog(
    context: Context,
    private val data: SubPopup,
    private val delegate: SubPopupListener,
) : Dialog(context) {

    interface SubPopupListener {
        fun onCancel()
        fun onLinkOpen(url: String?)
    }

    private val binding by lazy { SubPopupDialogBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.root.let(::setContentView)

        binding.also { v ->
            v.titleTextView.text = data.title
            v.messageTextView.text = data.message
            v.leftTextView.text = data.button_cancel_text
            v.leftTextView.onClick {
                delegate.onCancel()

                dismiss()
            }
            v.rightTextView.text = data.button_confirm_text
            v.rightTextView.onClick {
                // The url is passed through unchanged, so the delegate must accept null.
                delegate.onLinkOpen(data.url)

                dismiss()
            }
        }
    }
}
