/*
 * Shows a title-less modal dialog whose title, description and OK label come from a Data value
 * given at construction. The lazy binding inflates the layout only inside onCreate, so the texts
 * are bound when the dialog is first shown. OK calls the caller's listener and then dismisses,
 * while cancel ends the process.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import app.ui.binding.FreeChargeDialogBinding
import kotlin.system.exitProcess

class ExitConfirmDialog(context: Context, private val data: Data, private val clickListener: ExitConfirmListener): Dialog(context) {
    private val binding by lazy { FreeChargeDialogBinding.inflate(layoutInflater) }

    data class Data(val title: String, val description: String, val buttonTitle: String)

    interface ExitConfirmListener {
        fun onClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The platform requires window features to be set before setContentView below, and
        // requesting one afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)

        binding.titleTextView.text = data.title
        binding.descriptionTextView.text = data.description
        binding.okButton.text = data.buttonTitle

        binding.okButton.setOnClickListener {
            clickListener.onClick()
            dismiss()
        }
        // Cancelling quits the whole app
        binding.cancelButton.setOnClickListener {
            exitProcess(0)
        }
    }
}
