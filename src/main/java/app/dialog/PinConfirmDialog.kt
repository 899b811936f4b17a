/*
 * Asks the user to confirm a PIN purchase, showing the title and description from PinConfirmData
 * with the price highlighted inside the description. Only the OK button reaches ConfirmListener,
 * passing whether the checkbox is ticked. Cancel closes the dialog without any call, and so does
 * the back key, because the dialog keeps Dialog's default cancelable setting.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import com.honey.yeobo.R
import app.ui.binding.PurchaseMoreDialogBinding
import app.util.TextStyler

class PinConfirmDialog(
    context: Context,
    private val data: PinConfirmData,
    private val listener: ConfirmListener
) : Dialog(context) {

    data class PinConfirmData(
        val title: String,
        val description: String,
        val price: Int
    ) {
        override fun toString(): String =
            "Data(title=$title, description=$description, price=$price)"
    }

    interface ConfirmListener {
        fun onConfirm(dontShowAgain: Boolean)
    }

    /**
     * Inflated on first access at setContentView, after the window feature has already been
     * requested.
     */
    private val binding by lazy { PurchaseMoreDialogBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)

        binding.titleTextView.text = data.title

        binding.priceTextView.apply {
            text = "${data.price} PIN"
            // The price view is filled but kept hidden, so the price is seen only in the
            // description, e.g. price 30 highlights "30P".
            visibility = View.GONE
        }

        binding.descriptionTextView.apply {
            text = data.description
            // Colours the price part of the description
            TextStyler.highlight(this, "${data.price}P", "#0878FF")
        }

        // Only swaps the icon; OK reads the checked state itself, not the drawable.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.checkBox.setButtonDrawable(R.drawable.icon_popup_check_on)
            else binding.checkBox.setButtonDrawable(R.drawable.icon_popup_check)
        }

        binding.okButton.setOnClickListener {
            listener.onConfirm(binding.checkBox.isChecked)
            dismiss()
        }

        binding.cancelButton.setOnClickListener { dismiss() }
    }
}
