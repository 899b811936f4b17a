/*
 * Shows the withdrawal screen with the user's pin balance and asks for confirmation in a
 * two-button dialog before running the injected withdraw use case. On success, a dialog that can't
 * be cancelled offers only an OK button, which exits the app. Dependencies are injected in
 * onViewCreated before any view binding reads them.
 */
package app.ui.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.pref.UserPrefs
import app.ui.fragment.BaseBindingFragment
import app.usecase.BaseUseCase
import app.usecase.ChatPreferenceToggleUseCase
import app.usecase.WithdrawProtectUseCase
import app.util.format
import com.honey.yeobo.R
import com.weltalio.GlobalApplication
import javax.inject.Inject
import app.ui.binding.FragmentWithdrawLoseBenefitBinding
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder

class WithdrawLoseBenefitFragment : BaseBindingFragment<FragmentWithdrawLoseBenefitBinding>() {

    @Inject
    lateinit var loseBenefitUseCase: WithdrawProtectUseCase
    @Inject
    lateinit var withdraw: ChatPreferenceToggleUseCase

    @Inject
    lateinit var userPref: UserPrefs

    override val bindingInflater: (LayoutInflater) -> FragmentWithdrawLoseBenefitBinding =
        FragmentWithdrawLoseBenefitBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before bindViews, since bindViews reads userPref and reading a lateinit
        // property before injection throws.
        appComponent.inject(this)
        bindViews()
    }

    private fun bindViews() = binding?.apply {
        header.setTitle(getString(R.string.etc_unregister_title))
        header.setBackButton(::onBackClick)
        // Shows the formatted pin from the stored profile data, followed by " P".
        femaleUnregisterPin.text = "${userPref.myData?.pin?.format()} P"
        withdrawalBtn.setOnClickListener(::onUnregisterClick)
    }

    private fun onBackClick(view: View) {
        requireActivity().finish()
    }

    private fun onUnregisterClick(view: View) {
        // dialog confirmation
        showUnregisterDialog()

    }

    private fun showUnregisterDialog() {
        var confirmCheckMessage = getString(R.string.etc_unregister_dialog_info1)
        // Female users get a different confirmation text, and everyone else keeps the default
        // message.
        if (userPref.isUserGenderIsFemale) {
            confirmCheckMessage = getString(R.string.etc_unregister_dialog_info1_female)
        }
        BasicDialogBuilder.createTwoBtn(requireContext(), confirmCheckMessage)
            .setOKBtnClickListener(::onConfirmUnregister)
            .show()
    }

    private fun onConfirmUnregister(view: View) {
        // Runs with no parameters; a failure goes to handleFailure, and only a success opens the
        // final dialog.
        withdraw(BaseUseCase.None()) { it.fold(::handleFailure){_ ->
            BasicDialogBuilder.createOneBtn(requireContext(), getString(R.string.etc_unregister_dialog_info2)).apply {
                // Both ways of cancelling are turned off, so the dialog can only be left through
                // OK, which exits the app.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setOKBtnClickListener {
                    // finish application
                    GlobalApplication.exitApp()
                }
            }.show()
        }}
    }
}
