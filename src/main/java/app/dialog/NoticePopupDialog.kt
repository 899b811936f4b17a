/*
 * A popup filled from a More response: its popup title, its popup pin text and its description. OK
 * passes the click to the given listener and then dismisses, while cancel only dismisses. The
 * checkbox swaps its own drawable on each toggle, and checking it writes false to
 * showPurchaseMoreProfileListDialog in AppPrefs.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.pref.AppPrefs
import com.honey.yeobo.R
import com.weltalio.model.response.More
import app.ui.binding.PurchaseMoreDialogBinding

class NoticePopupDialog(
    context: Context,
    private val data: More,
    private val clickListener: View.OnClickListener,
) : Dialog(context) {

    private val binding: PurchaseMoreDialogBinding by lazy { PurchaseMoreDialogBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)

        binding.titleTextView.text = data.popup_title
        binding.priceTextView.text = data.popup_pin
        binding.descriptionTextView.text = data.popup_desc

        // Unchecking only restores the drawable and writes nothing back, so checking and then
        // unchecking still leaves the stored flag false.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                AppPrefs(context).showPurchaseMoreProfileListDialog = false
                binding.checkBox?.setButtonDrawable(R.drawable.icon_popup_check_on)
            } else {
                binding.checkBox?.setButtonDrawable(R.drawable.icon_popup_check)
            }
        }

        binding.okButton.setOnClickListener { v ->
            clickListener.onClick(v)
            dismiss()
        }

        binding.cancelButton.setOnClickListener { dismiss() }
    }
}
