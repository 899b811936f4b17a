/*
 * Shows a profile-style dialog with a menu title, a remote profile image and three texts from
 * Data, on a title-less transparent window. The binding is inflated inside onCreate on first
 * access. OK invokes the ProfileMenuListener and dismisses, and cancel ends the process.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import app.ui.binding.ProfileMenuDialogBinding
import com.bumptech.glide.Glide
import kotlin.system.exitProcess

class ProfileMenuDialog(context: Context, private val data: Data, private val clickListener: ProfileMenuListener): Dialog(context) {
    private val binding by lazy { ProfileMenuDialogBinding.inflate(layoutInflater) }

    data class Data(val menuTitle: String, val title: String, val description: String, val profileImgUrl: String, val buttonTitle: String)

    interface ProfileMenuListener {
        fun onClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)

        binding.menuTitleTextView.text = data.menuTitle
        // Glide fetches the URL asynchronously, decodes it as a bitmap, crops it to a circle and
        // sets it on the view when ready, so the texts below can appear before the image.
        Glide.with(context).asBitmap().load(data.profileImgUrl).circleCrop().into(binding.profileImageView)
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
