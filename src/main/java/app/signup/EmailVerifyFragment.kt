/*
 * Runs the email verification step of signup. It takes an activity-scoped EmailVerifyViewModel,
 * subscribes to its streams, and applies each emitted value to the bound views. The streams cover
 * button state, step, whether a code was requested, the countdown, the timeout, the signup event
 * and failures. User edits and clicks go back through viewModel.self, so the view model decides
 * every transition and this class only renders. Setup must run in this order: inject, register
 * observers, call onCreate, hide the code views, configure inputs, then prefill the email.
 */
package app.signup

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import account.auth.AccountVerifyViewModel.AccountStep as SignupStep
import account.state.ScreenState
import app.config.ApiUrls
import app.pref.AppPrefs
import app.ui.binding.FragmentEmailCheckBinding
import app.ui.fragment.BaseBindingFragment
import util.onTextChanged
import com.honey.yeobo.R
import com.weltalio.ui.activity.FragmentContextActivity
import com.weltalio.ui.activity.WebViewActivity
import extension.failure
import extension.observe
import java.util.Locale
import javax.inject.Inject

class EmailVerifyFragment : BaseBindingFragment<FragmentEmailCheckBinding>() {

    lateinit var viewModel: EmailVerifyViewModel
    @Inject
    lateinit var appPref: AppPrefs

    override val bindingInflater: (LayoutInflater) -> FragmentEmailCheckBinding = FragmentEmailCheckBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before anything else so that appPref is set before onHelpClick can read
        // baseUrl.
        appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)

        // The email argument is optional; when it is absent, the email field starts empty.
        observeViewModel(arguments?.getString("email"))
    }

    private fun observeViewModel(email: String?) {

        val viewModelFactory = viewModelFactory
        // The provider is scoped to the activity, not the fragment, so other fragments in the same
        // activity that ask for EmailVerifyViewModel get this same instance and its state.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[EmailVerifyViewModel::class.java]

        observe(viewModel.current.buttonState) { buttonState ->
            buttonState ?: return@observe
            binding?.button?.applyState(buttonState)
        }

        // The title depends only on the step: 진입 and 이메일_입력완료 show the send-code title, and every
        // other step shows the generic next label.
        observe(viewModel.current.screenState) { stepType->
            stepType ?: return@observe

            when (stepType) {
                SignupStep.진입,
                SignupStep.이메일_입력완료 -> {
                    binding?.button?.setTitle(getString(R.string.emailverify_button_title_01))
                }
                else -> {
                    binding?.button?.setTitle(getString(R.string.next))
                }
            }
        }

        // The code-requested flag switches the whole code-entry group. The resend button is left
        // out of showViews because timeoutState alone decides when it appears.
        observe(viewModel.current.codeRequested) { hasSend ->
            hasSend ?: return@observe
            if (hasSend) {
                showViews()
            } else {
                hideViews()
            }
        }

        observe(viewModel.current.remainingTime) { remainingMillis ->
            remainingMillis ?: return@observe
            if (remainingMillis < 0) {
                binding?.countdownTextView?.text = null
            } else {
                // The formula keeps minutes within the hour and drops whole hours. For example,
                // 125000 ms gives (125000 % 3600000) / 60000 = 2 and (125000 % 60000) / 1000 = 5,
                // which prints "02:05". Any negative value clears the label instead.
                val minutes = (remainingMillis % (1000 * 60 * 60)) / (1000 * 60)
                val seconds = (remainingMillis % (1000 * 60)) / 1000
                val formattedTime = String.format(Locale.US, "%1\$02d:%2\$02d", minutes, seconds)
                binding?.countdownTextView?.text = formattedTime
            }
        }

        observe(viewModel.current.timeoutState) { timeoutState->
            timeoutState ?: return@observe
            binding?.resendButton?.visibility = if (timeoutState) View.VISIBLE else View.GONE
        }

        // The emitted value is ignored. The event starts the 가입_완료 screen with an empty Bundle and
        // finishes this activity.
        observe(viewModel.current.signupEvent) {
            FragmentContextActivity.startAndFinish(requireActivity(), FragmentContextActivity.FragmentType.가입_완료, Bundle())
        }

        observe(viewModel.current.complete()) {

        }

        // Failures go to handleFailure, which turns known ScreenState values into inline field
        // errors.
        failure(viewModel.failure, ::handleFailure)

        // onCreate is called only after every observer above is attached.
        viewModel.self.onCreate()

        // The code-entry views start hidden until codeRequested emits true.
        hideViews()
        setupViews()

        binding?.button?.setOnClickListener(::onSubmitClick)
        binding?.goToHelpButton?.setOnClickListener(::onHelpClick)

        email ?: return
        // setupViews has already attached the email listener by the time this text is set.
        binding?.inputEmailArea?.inputEditText?.setText(email)
    }

    private fun onSubmitClick(view: View) {
        viewModel.self.onNextClicked()
    }

    private fun onHelpClick(view: View) {
        WebViewActivity.start(activity ?: return, "", ApiUrls.emailGuideUrl(appPref.baseUrl))
    }

    private fun setupCertCodeInput() {
        binding?.inputCertCodeArea?.apply {
            titleTextView.text = getString(R.string.emailverify_title_certcode)
            inputEditText.hint = getString(R.string.emailverify_hint_certcode)
            // Each edit of the code field is passed to the view model, which decides whether
            // submitting is allowed.
            inputEditText.onTextChanged { text -> viewModel.self.onCodeChanged(text) }
            btDeleteId.visibility = View.GONE
        }

        binding?.resendButton?.apply {
            text = getString(R.string.emailverify_button_title_03)
            setOnClickListener(::onResendClick)
        }
    }

    private fun onResendClick(view: View) {
        viewModel.self.onResendClicked()
    }

    private fun hideViews() {
        binding?.goToHelpButton?.visibility = View.GONE
        binding?.inputCertCodeArea?.root?.visibility = View.GONE
        binding?.resendButton?.visibility = View.GONE
        binding?.countdownTextView?.visibility = View.GONE
    }

    private fun showViews() {
        binding?.goToHelpButton?.apply {
            visibility = View.VISIBLE
            text = getString(R.string.emailverify_button_title_04)
        }
        binding?.inputCertCodeArea?.root?.visibility = View.VISIBLE
        binding?.countdownTextView?.visibility = View.VISIBLE
    }

    private fun setupEmailInput() {
        binding?.inputEmailArea?.apply {
            titleTextView.text = getString(R.string.emailverify_title_email)
            inputEditText.hint = getString(R.string.emailverify_hint_email)
            btDeleteId.visibility = View.GONE
            // The email variation asks the keyboard for an email-style layout.
            inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            inputEditText.onTextChanged { text -> viewModel.self.onEmailChanged(text) }
        }
    }

    private fun setupViews() {
        binding?.warningTextView?.visibility = View.GONE
        // This screen does not use the ID input area, so it stays hidden.
        binding?.inputIdArea?.root?.visibility = View.GONE
        setupEmailInput()
        setupCertCodeInput()
    }

    override fun handleFailure(throwable: Exception) {
        // The when compares the exception against ScreenState objects. Each of ScreenError,
        // ScreenEmpty and ScreenMain writes a message under one field, while ScreenSettings and
        // ScreenHome are ignored.
        when (throwable) {
            // ScreenError is the only case that puts an error under the email field.
            ScreenState.ScreenError -> {
                binding?.inputEmailArea?.apply {
                    inputIdErrorTextView.visibility = View.VISIBLE
                    inputIdErrorTextView.text = getString(R.string.emailverify_error_message01)
                }
            }
            ScreenState.ScreenEmpty -> {
                binding?.inputCertCodeArea?.apply {
                    inputIdErrorTextView.visibility = View.VISIBLE
                    inputIdErrorTextView.text = getString(R.string.emailverify_error_message02)
                }
            }
            ScreenState.ScreenMain -> {
                binding?.inputCertCodeArea?.apply {
                    inputIdErrorTextView.visibility = View.VISIBLE
                    inputIdErrorTextView.text = getString(R.string.emailverify_error_message03)
                }
            }
            ScreenState.ScreenSettings,
            ScreenState.ScreenHome -> {}
            // ScreenProfile clears the messages and hides the error views under all three input
            // areas, so earlier errors disappear together.
            ScreenState.ScreenProfile -> {
                binding?.inputEmailArea?.apply {
                    inputIdErrorTextView.visibility = View.GONE
                    inputIdErrorTextView.text = null
                }
                binding?.inputIdArea?.apply {
                    inputIdErrorTextView.visibility = View.GONE
                    inputIdErrorTextView.text = null
                }
                binding?.inputCertCodeArea?.apply {
                    inputIdErrorTextView.visibility = View.GONE
                    inputIdErrorTextView.text = null
                }
            }
            else -> {
                // Any failure not matched above falls back to the base fragment's handling.
                super.handleFailure(throwable)
            }
        }
    }
}
