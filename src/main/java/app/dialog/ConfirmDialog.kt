/*
 * A two-button dialog whose title, description and both button labels come from the constructor.
 * Each button passes its click, with the pressed button view, to the matching View.OnClickListener
 * and then dismisses. Closing the dialog any other way, such as a back press, calls neither
 * listener.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.ui.binding.DialogBoostCommonBinding

class ConfirmDialog(
    context: Context,
    private val title: String,
    private val desc: String,
    private val cancelText: String,
    private val cancelListener: View.OnClickListener,
    private val confirmText: String,
    private val confirmListener: View.OnClickListener

) : Dialog(context) {

    private val binding: DialogBoostCommonBinding by lazy { DialogBoostCommonBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature is requested before setContentView, because Android rejects window
        // features requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
        binding.apply {
            titleTextView.text = title
            descTextView.text = desc
            cancelBtn.text = cancelText
            okBtn.text = confirmText

            okBtn.setOnClickListener {
                confirmListener.onClick(it)
                dismiss()
            }

            cancelBtn.setOnClickListener {
                cancelListener.onClick(it)
                dismiss()
            }
        }
    }
}
