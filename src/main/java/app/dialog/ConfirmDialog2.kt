/*
 * Shows a title-less confirmation dialog with a caller-supplied title, message and confirm label;
 * confirm forwards the button's view to the listener and then closes, while cancel only closes.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.ui.binding.CommonDialogBinding

class ConfirmDialog2(
    context: Context,
    private val title: String,
    private val desc: String,
    private val okText: String,
    private val clickListener: View.OnClickListener
) : Dialog(context) {

    private val binding by lazy { CommonDialogBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before setContentView, as the window accepts feature requests only until content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.root.let(::setContentView)

        binding.also { v ->
            v.titleTextView.text = title
            v.messageTextView.text = desc

            v.okButton.let { button ->
                button.text = okText
                button.setOnClickListener(::onOkClicked)
            }
            v.cancelButton.setOnClickListener(::onCancelClicked)
        }
    }


    private fun onOkClicked(view: View) {
        clickListener.onClick(view)

        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }
}
