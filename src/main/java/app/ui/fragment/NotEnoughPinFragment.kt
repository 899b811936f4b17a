/*
 * Shows a bottom-sheet dialog, opened when a search fails for lack of PIN, that offers two ways
 * out. One restarts the main screen; the other opens the screen provided by IgaworksUtil and
 * closes the sheet.
 */
package app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.BottomsheetNotenoughPinBinding
import kr.co.weltalio.amasia.main.MainActivity
import kr.co.weltalio.amasia.util.IgaworksUtil

class NotEnoughPinFragment : BaseBindingDialog<BottomsheetNotenoughPinBinding>() {
    override val inflater: (LayoutInflater) -> BottomsheetNotenoughPinBinding get() =
        BottomsheetNotenoughPinBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            goToChatButton.setOnClickListener(::onGoToMainClick)
            goToOfferWallButton.setOnClickListener(::onAdpopcornClick)
        }

    }

    private fun onGoToMainClick(view: View) {
        startActivity(
            Intent(requireActivity(), MainActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK replaces the whole task with MainActivity, and finish
                // also closes the hosting activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra("fromRegister", false)
            }
        )
        requireActivity().finish()
    }


    private fun onAdpopcornClick(view: View) {
        IgaworksUtil.showIgworksAdpopcornActivity(requireContext())
        dismiss()
    }
}
