/*
 * Shows a borderless dialog built from one InnerCategory: its icon loaded by Glide, its
 * description, and its pin value formatted with a "P" suffix. Pressing OK calls the
 * OnConfirmListener first and only then dismisses, so the listener runs while the dialog is still
 * showing.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.bumptech.glide.Glide
import com.weltalio.model.home.InnerCategory
import app.ui.binding.PremiumPurchaseDialogBinding
import app.util.NumberUtil

class CategoryDialog(
    context: Context,
    private val data: InnerCategory,
    private val clickListener: OnConfirmListener
) : Dialog(context) {

    /**
     * Inflated lazily on first access, which happens in onCreate when setContentView reads
     * binding.root.
     */
    private val binding: PremiumPurchaseDialogBinding by lazy {
        PremiumPurchaseDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
        Glide.with(context).load(data.iconImageUrl).into(binding.iconImageView)
        binding.categoryTextView.text = data.description
        binding.priceTextView.text = NumberUtil.format(data.pin) + "P"
        binding.okButton.setOnClickListener {
            clickListener.onConfirm()
            dismiss()
        }
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
