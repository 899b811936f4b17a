/*
 * Shows the delete question in a dialog with no title and a transparent window background, so only
 * the layout's own shape draws.
 */
package specialalbum

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import app.ui.binding.SpecialAlbumDeleteBinding
import com.honey.yeobo.R

/** Asks before deleting a registered album; onConfirm runs on OK, then the dialog closes. */
class AlbumOptionsDialog(context: Context, private val onConfirm: (View) -> Unit) : Dialog(context) {

    /**
     * Lazy, so the layout inflates on first use in onCreate, through the dialog's own inflater.
     */
    private val binding by lazy { SpecialAlbumDeleteBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
        binding.titleTextView.text = context.getString(R.string.special_gallery_delete_dialog_title)
        binding.questionTextView.text = context.getString(R.string.special_gallery_delete_dialog_desc)
        binding.okButton.setOnClickListener {
            onConfirm(it)
            dismiss()
        }
        binding.cancelButton.setOnClickListener { dismiss() }
    }
}
