/*
 * Inflates through the base fragment's bindingInflater and fills the layout in onViewCreated. The
 * header's back button and the submit button both finish the whole hosting activity rather than
 * popping this fragment.
 */
package withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.WithdrawProtectSuccessBinding
import app.ui.fragment.BaseBindingFragment
import com.honey.yeobo.R
import com.weltalio.ui.common.DefaultButton

/**
 * The screen after the withdrawal-protect reward was received: shows the server's
 * "rewardPayMessage"; the button and back close it.
 */
class ProfileView : BaseBindingFragment<WithdrawProtectSuccessBinding>() {

    override val bindingInflater: (LayoutInflater) -> WithdrawProtectSuccessBinding =
        WithdrawProtectSuccessBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base class's binding is nullable; when it is absent, nothing is set up.
        binding?.apply {
            header.setTitle(getString(R.string.etc_unregister_title))
            header.setBackButton { requireActivity().finish() }
            // Without that argument the text view is left empty.
            explainTextView.text = arguments?.getString("rewardPayMessage")
            submitButton.setTitle(getString(R.string.ok))
            submitButton.applyState(DefaultButton.ButtonState.Normal)
            submitButton.setOnClickListener { requireActivity().finish() }
        }
    }
}
