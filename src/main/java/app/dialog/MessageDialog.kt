/*
 * Shows a title and a text with confirm and cancel buttons, reusing the purchase dialog layout;
 * confirm hands the clicked view to the listener before closing, and cancel just closes.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.ui.binding.PurchaseDialogBinding

class MessageDialog(
    context: Context,
    private val title: String,
    private val desc: String,
    private val clickListener: View.OnClickListener
) : Dialog(context) {

    private val binding by lazy { PurchaseDialogBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requested before setContentView, which the window requires for feature requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.root.let(::setContentView)

        binding.also { v ->
            v.titleTextView.text = title
            // desc is shown in the layout's price text view.
            v.priceTextView.text = desc

            v.okButton.setOnClickListener(::onOkClicked)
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
