/*
 * Shows the account withdrawal information screen. Its header back button finishes the host
 * activity, one button opens the feedback page in a web view, and another starts withdrawal.
 * Withdrawal takes two steps: a confirm dialog whose message depends on the stored gender flag,
 * then, on OK, the injected ChatPreferenceToggleUseCase runs with no input. A failure goes to
 * handleFailure. Success shows a one-button dialog whose OK restarts the whole application.
 */
package app.ui.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.config.ApiUrls
import app.pref.AppPrefs
import app.pref.UserPrefs
import app.ui.fragment.BaseBindingFragment
import app.usecase.BaseUseCase
import app.usecase.ChatPreferenceToggleUseCase
import app.usecase.WithdrawProtectUseCase
import com.honey.yeobo.R
import com.weltalio.GlobalApplication
import com.weltalio.ui.activity.WebViewActivity
import javax.inject.Inject
import app.ui.binding.WithdrawInformationBinding
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder

class WithdrawInformationFragment : BaseBindingFragment<WithdrawInformationBinding>() {

    @Inject
    lateinit var userPref: UserPrefs

    @Inject
    lateinit var withdraw: ChatPreferenceToggleUseCase

    @Inject
    lateinit var withdrawalProtect: WithdrawProtectUseCase

    @Inject
    lateinit var appPref: AppPrefs

    override val bindingInflater: (LayoutInflater) -> WithdrawInformationBinding? get() {
        return WithdrawInformationBinding::inflate
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)


        // Injection comes after super here, but before initHeader. The injected fields are only
        // read later, inside the click handlers that initHeader sets up.
        appComponent.inject(this)

        initHeader()
    }

    private fun initHeader() {
        binding?.let {
            it.header.apply {

                setTitle(getString(R.string.etc_unregister_title))
                setBackButton { v -> finishOnBack(v) }
            }

            it.goToInquiryButton.setOnClickListener { v -> openCsWebView(v) }
            it.withdrawalButton.setOnClickListener { v -> onWithdrawClick(v) }
        }
    }

    private fun finishOnBack(view: View) {
        requireActivity().finish()
    }

    private fun openCsWebView(view: View) {
        val context = requireActivity()
        // The feedback URL is built from the base URL held in AppPrefs, so it follows whatever
        // server that preference points to.
        val url = ApiUrls.feedbackUrl(appPref.baseUrl)
        WebViewActivity.startWithEntryType(
            context,
            "",
            url,
            "cs"
        )
        // The host activity finishes right after the web view is started, so leaving the web view
        // does not come back to this screen.
        requireActivity().finish()
    }

    private fun onWithdrawClick(view: View) {
        showConfirmDialog()
    }

    private fun showConfirmDialog() {

        // The female message is chosen only when isUserGenderIsFemale is true; any other state
        // shows the default message.
        val message = getString(
            if (userPref.isUserGenderIsFemale) {
                R.string.etc_unregister_dialog_info1_female
            } else {
                R.string.etc_unregister_dialog_info1
            }
        )

        BasicDialogBuilder.createTwoBtn(requireContext(), message)
            .setOKBtnClickListener {
                onConfirmWithdraw(it)
            }
            .show()
    }

    private fun onConfirmWithdraw(view: View) {
        // BaseUseCase.None means the use case takes no input; the result is handled by fold, with
        // failure first and success second.
        withdraw.executeWith(BaseUseCase.None()) {
            it.fold(
                { failure -> handleFailure(failure)
                },
                {
                    val dialog = BasicDialogBuilder.createOneBtn(
                        requireContext(),
                        getString(R.string.etc_unregister_dialog_info2),
                    )
                    // Both flags block dismissal by back press and by touching outside, so OK,
                    // which restarts the app, is the only way to leave this dialog.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setOKBtnClickListener {
                        GlobalApplication.restart()
                    }
                    dialog.show()
                }
            )
        }
    }

}
