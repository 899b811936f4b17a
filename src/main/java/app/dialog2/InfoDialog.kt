/*
 * Uses the same two-choice dialog pattern on its own layout binding: the constructor's Data fills
 * three text views, OK forwards to the InfoListener and closes, and cancel terminates the app. No
 * state is kept beyond the Data and listener passed in.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import app.ui.binding.DialogRemainWelcomeGiftBinding
import kotlin.system.exitProcess

class InfoDialog(context: Context, private val data: Data, private val clickListener: InfoListener): Dialog(context) {
    /**
     * Inflated on first access, which is the binding.root read in onCreate, using the dialog's own
     * inflater.
     */
    private val binding by lazy { DialogRemainWelcomeGiftBinding.inflate(layoutInflater) }

    data class Data(val title: String, val description: String, val buttonTitle: String)

    interface InfoListener {
        fun onClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)

        binding.titleTextView.text = data.title
        binding.descriptionTextView.text = data.description
        binding.okBtn.text = data.buttonTitle

        binding.okBtn.setOnClickListener {
            // The callback fires before dismiss, so the caller acts while the dialog is still
            // showing.
            clickListener.onClick()
            dismiss()
        }
        // Cancelling quits the whole app
        binding.cancelBtn.setOnClickListener {
            exitProcess(0)
        }
    }
}
