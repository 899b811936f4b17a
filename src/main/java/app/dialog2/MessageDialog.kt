/*
 * Presents a title-less dialog built from a Data of three strings on its own layout binding. OK
 * notifies the MessageListener and then dismisses, and cancel exits the process.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import app.ui.binding.RemainCheckinPointDialogBinding
import kotlin.system.exitProcess

class MessageDialog(context: Context, private val data: Data, private val clickListener: MessageListener): Dialog(context) {
    private val binding by lazy { RemainCheckinPointDialogBinding.inflate(layoutInflater) }

    data class Data(val title: String, val description: String, val buttonTitle: String)

    interface MessageListener {
        fun onClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)

        binding.titleTextView.text = data.title
        binding.descriptionTextView.text = data.description
        binding.okBtn.text = data.buttonTitle

        binding.okBtn.setOnClickListener {
            clickListener.onClick()
            dismiss()
        }
        // Cancelling quits the whole app
        binding.cancelBtn.setOnClickListener {
            // Status 0 halts the process at once, so the listener is never called and the dialog
            // is not dismissed first.
            exitProcess(0)
        }
    }
}
