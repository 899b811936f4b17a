/*
 * Shows an image in a dialog and reports whether the user accepts it or wants to retry.
 * onCreateView inflates the layout and strips the dialog title, then onViewCreated loads the image
 * given under the "uri" argument and wires the two controls. The delegate must be assigned before
 * either control is tapped, or the lateinit access throws.
 */
package app.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import app.log.DebugLogger
import app.ui.binding.SelfieResultDialogBinding
import com.bumptech.glide.Glide
import com.honey.yeobo.R
import com.weltalio.ui.common.DefaultButton

class ImagePreviewDialogFragment: AppCompatDialogFragment()  {
    private lateinit var binding: SelfieResultDialogBinding

    lateinit var delegate: ImagePreviewDelegate

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        binding = SelfieResultDialogBinding.inflate(inflater, container, false)
        // dialog is null when the fragment is not shown as a dialog, and then no style is applied.
        dialog?.let { setupDialog(it, DialogFragment.STYLE_NO_TITLE) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or "uri" entry gives null, which is still logged and handed to Glide.
        val imageUri = arguments?.getParcelable<Uri>("uri")
        DebugLogger.logMessage(ImagePreviewDialogFragment::class.java.name, "bundle", "$imageUri")
        Glide.with(this@ImagePreviewDialogFragment)
            .load(imageUri)
            .centerCrop()
            .into(binding.resultImageView)

        binding.run {
            submitButton.applyState(DefaultButton.ButtonState.Normal)
            submitButton.setTitle(getString(R.string.signupreview_button_submit))

            // Each control dismisses the dialog first and then calls the delegate.
            submitButton.setOnClickListener {
                this@ImagePreviewDialogFragment.dismiss()
                delegate.onSubmit()
            }

            retryTextView.setOnClickListener {
                this@ImagePreviewDialogFragment.dismiss()
                delegate.onCancel()
            }
        }
    }

    interface ImagePreviewDelegate {
        fun onSubmit()
        fun onCancel()
    }

}
