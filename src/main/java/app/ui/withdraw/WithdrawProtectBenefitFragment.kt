/*
 * Presents a withdrawal-protection offer whose explanatory text comes from the launching
 * arguments. The submit button claims the benefit, and a second button moves on to the withdrawal
 * guide. Every path off this screen, including back, finishes the hosting activity. The two
 * forward paths first start FragmentContextActivity, each with a different fragment type.
 */
package app.ui.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.pref.UserPrefs
import app.ui.fragment.BaseBindingFragment
import app.usecase.BaseUseCase
import app.usecase.ChatPreferenceToggleUseCase
import app.usecase.WithdrawProtectBenefitReceiveUseCase
import com.honey.yeobo.R
import com.weltalio.ui.activity.FragmentContextActivity
import com.weltalio.ui.common.DefaultButton
import javax.inject.Inject
import app.ui.binding.WithdrawProtectBinding

class WithdrawProtectBenefitFragment: BaseBindingFragment<WithdrawProtectBinding>() {

    @Inject
    lateinit var withdrawalProtectBenefitReceive : WithdrawProtectBenefitReceiveUseCase

    @Inject
    lateinit var withdraw: ChatPreferenceToggleUseCase

    @Inject
    lateinit var userPref: UserPrefs


    override val bindingInflater: (LayoutInflater) -> WithdrawProtectBinding =
        WithdrawProtectBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appComponent.inject(this)
        bindViews()
    }

    private fun bindViews() = binding?.apply {
        header.setTitle(getString(R.string.etc_unregister_title))
        header.setBackButton(::onBackClick)
        submitButton.setTitle(getString(R.string.withdraw_protect_button_recive))
        submitButton.applyState(DefaultButton.ButtonState.Normal)
        submitButton.setOnClickListener(::onProtectClick)

        // Reads the message stored under "rewardInfoMessage"; if there are no arguments or no such
        // key, the text is set to null.
        explainTextView.text = arguments?.getString("rewardInfoMessage")
        withdrawalButton.setOnClickListener(::onGuideClick)
    }

    private fun onProtectClick(view: View) {
        // On success, the response message is passed on under "rewardPayMessage" and this activity
        // then finishes; on failure, handleFailure runs and the screen stays open.
        withdrawalProtectBenefitReceive(BaseUseCase.None()) { it.fold(::handleFailure) {response ->
            FragmentContextActivity.start(requireActivity(), FragmentContextActivity.FragmentType.탈퇴방어_성공, Bundle().apply {
                putString("rewardPayMessage", response.message)
            })
            requireActivity().finish()
        } }
    }
    private fun onGuideClick(view: View) {
        // Passes an empty Bundle, so the guide screen receives no extras.
        FragmentContextActivity.start(requireActivity(), FragmentContextActivity.FragmentType.탈퇴_안내, Bundle())
        requireActivity().finish()
    }

    private fun onBackClick(view: View) {
        requireActivity().finish()
    }
}
