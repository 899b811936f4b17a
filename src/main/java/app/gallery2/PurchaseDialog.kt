/*
 * Asks the user to confirm a purchase in a dialog that reuses the album delete layout and shows
 * the price in points and one warning line. The confirm button runs the caller's listener and then
 * dismisses the dialog; cancel only dismisses it.
 */
package app.gallery2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.ui.binding.SpecialAlbumDeleteBinding
import com.honey.yeobo.R

class PurchaseDialog(
    context: Context,
    private val price: Int,
    private val warning: String,
    private val clickListener: View.OnClickListener
) : Dialog(context){

    /**
     * Inflated on first access, which happens in onCreate.
     */
    private val binding: SpecialAlbumDeleteBinding by lazy {
        SpecialAlbumDeleteBinding.inflate(layoutInflater)
    }

    private fun onConfirmClicked(view: View) {
        clickListener.onClick(view)
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires the title feature to be requested before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        setContentView(binding.root)

        binding.titleTextView.text = context.getString(R.string.special_gallery_purchase_dialog_title)
        binding.questionTextView.text = "${price}P"

        binding.warningText1.text = warning

        // Only one warning line is used here, so the layout's second line is hidden.
        binding.warningText2.visibility = View.GONE

        binding.okButton.apply {
            text = context.getString(R.string.special_gallery_purchase_dialog_ok)
            setOnClickListener(::onConfirmClicked)
        }

        binding.cancelButton.setOnClickListener(::onCancelClicked)

    }
}
