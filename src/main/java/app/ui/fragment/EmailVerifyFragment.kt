/*
 * Runs one screen for four account flows (email verification, ID lookup, password lookup and email
 * change), chosen by a ViewType that newInstance stores in the arguments. onViewCreated injects
 * dependencies, reads that type back and calls observeViewModel. observeViewModel gets the
 * activity-scoped AccountVerifyViewModel, subscribes to its LiveData outputs, wires the button
 * clicks, initializes the ViewModel and then builds the input fields for the chosen flow. Text
 * edits go to the ViewModel through the field listeners. Its outputs drive button state, field
 * visibility, the countdown, navigation to other activities and per-field error messages mapped
 * from ScreenState failures.
 */
package app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config.ApiUrls
import app.ui.binding.EmailVerifyFragmentBinding
import app.log.LiveDataObserver
import account.auth.AccountVerifyViewModel
import account.state.ScreenState
import com.honey.yeobo.R
import com.weltalio.ui.activity.WebViewActivity
import kr.co.weltalio.amasia.account.findAccount.FindAccountChangePwdActivity
import kr.co.weltalio.amasia.account.findAccount.FindAccountIdEmptyActivity
import kr.co.weltalio.amasia.account.findAccount.FindAccountIdListActivity
import kr.co.weltalio.amasia.ui.PreferenceActivity
import app.pref.AppPrefs
import util.onTextChanged
import util.showToast
import java.util.Locale
import javax.inject.Inject

class EmailVerifyFragment : BaseBindingFragment<EmailVerifyFragmentBinding>() {

    companion object SimpleFactory {
        /**
         * The enum name is stored under "viewType", and onViewCreated reads it back with
         * ViewType.valueOf, so the key and the constant names must stay in step on both sides.
         */
        fun newInstance(type: ViewType): EmailVerifyFragment {
            val fragment = EmailVerifyFragment()
            val bundle = Bundle()
            bundle.putString("viewType", type.name)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only the constant names matter outside this enum, because they travel through the arguments
     * bundle as strings.
     */
    enum class ViewType {
        Verify,          // 이메일 인증
        FindID,          // 아이디 찾기
        FindPW,          // 비밀번호 찾기
        ChangeEmail      // 이메일 변경하기
    }

    /**
     * Assigned at the start of observeViewModel, before any listener that reads it is registered.
     */
    lateinit var viewModel: AccountVerifyViewModel

    /**
     * Filled by appComponent.inject in onViewCreated; it is read only when the help button builds
     * its URL.
     */
    @Inject
    lateinit var appPref: AppPrefs

    override val bindingInflater: (LayoutInflater) -> EmailVerifyFragmentBinding get() {
        return EmailVerifyFragmentBinding::inflate
    }

    //region Private Function
    /**
     * 이메일 변경하기 레이아웃 처리.
     */
    private fun showChangeEmailLayout() {
        // The email-change flow hides the same views as the verification flow and shows the same
        // email and code fields.
        binding?.run {
            warningTextView.visibility = View.GONE
            inputIdArea.root.visibility = View.GONE
        }
        // 기본 이메일 입력 화면
        setupEmailInput()
        setupCertCodeInput()
    }

    /**
     * 아이디 찾기 레이아웃 처리.
     */
    private fun showFindIdLayout() {
        // Unlike Verify and ChangeEmail, this flow leaves warningTextView at its layout default.
        binding?.run {
            inputIdArea.root.visibility = View.GONE
        }
        setupEmailOrPhoneInput()
        setupCertCodeInput()
    }

    /**
     * 비밀번호 찾기 레이아웃 처리.
     */
    private fun showFindPwLayout() {
        binding?.run {
            // Password lookup is the only flow that shows the ID field, and its listener feeds
            // onAccountIdChanged.
            inputIdArea.root.visibility = View.VISIBLE
        }
        setupIdInput()
        setupEmailOrPhoneInput()
        setupCertCodeInput()
    }

    /**
     * 이메일 인증 레이아웃 처리.
     */
    private fun showVerifyLayout() {
        binding?.run {
            warningTextView.visibility = View.GONE
            inputIdArea.root.visibility = View.GONE
        }
        // 기본 이메일 입력 화면
        setupEmailInput()
        setupCertCodeInput()
    }

    /**
     * 보조 뷰들(도움말, 인증코드, 재발송, 타이머) 모두 숨김 처리.
     */
    private fun hideAuxViews() {
        // Runs before each flow's layout is built and again whenever loading turns false, so the
        // resend button is hidden at those points too.
        binding?.run {
            // 도움말 버튼
            goToHelpButton.visibility = View.GONE
            // 인증코드
            inputCertCodeArea.root.visibility = View.GONE
            // 재발송 버튼
            resendButton.visibility = View.GONE
            // 타이머
            countdownTextView.visibility = View.GONE
        }
    }

    /**
     * 도움말 버튼, 인증코드, 타이머를 표시.
     */
    private fun showResendButton() {
        // The resend button is not shown here; its visibility is set only by the timerExpired
        // observer and by hideAuxViews.
        binding?.run {
            // 도움말 버튼 보임 및 텍스트 설정
            goToHelpButton.run {
                visibility = View.VISIBLE
                text = getString(R.string.emailverify_button_title_04)
            }
            // 인증코드 영역 보임
            inputCertCodeArea.root.visibility = View.VISIBLE
            // 타이머 보임
            countdownTextView.visibility = View.VISIBLE
        }
    }

    /**
     * 다음 버튼 상태, 메인 버튼 타이틀
     * 로딩 상태: (보조 뷰 표시 여부), 남은 시간 표시, 타이머 만료 표시
     * 에러 발생 시 각 필드의 에러/성공 상태 반영
     * 완료 상태 처리
     */
    private fun observeViewModel(viewType: ViewType) {
        // Scoping to requireActivity shares one ViewModel instance with any other fragment of the
        // same activity that uses the same factory.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(AccountVerifyViewModel::class.java)
        // 다음 버튼 바인딩
        LiveDataObserver.observe(this@EmailVerifyFragment, viewModel.selfAlias.nextButtonState) { buttonState ->
            if (buttonState == null) return@observe
            // 다음 버튼 상태 적용
            binding?.button?.applyState(buttonState)
        }
        // 메인 버튼 타이틀
        LiveDataObserver.observe(this@EmailVerifyFragment, viewModel.selfAlias.step) { step ->
            if (step == null) return@observe
            // Both the entry step and the email-entered step show the first button title; every
            // later step shows the generic "next" text.
            when (step) {
                AccountVerifyViewModel.AccountStep.진입, AccountVerifyViewModel.AccountStep.이메일_입력완료 -> {
                    binding?.button?.setTitle(getString(R.string.emailverify_button_title_01))
                }
                else -> binding?.button?.setTitle(getString(R.string.next))
            }
        }
        // 로딩 상태 처리
        LiveDataObserver.observe(this@EmailVerifyFragment, viewModel.selfAlias.loading) { isLoading ->
            if (isLoading == null) return@observe
            // A true value shows the help button, code field and timer; a false value hides all
            // auxiliary views, including a resend button made visible by timerExpired.
            if (isLoading) {
                showResendButton()
            } else {
                hideAuxViews()
            }
        }

        // 남은 시간 표시
        LiveDataObserver.observe(this@EmailVerifyFragment, viewModel.selfAlias.remainingSeconds) { remainingSeconds ->
            if (remainingSeconds == null) return@observe

            // A negative value clears the countdown text rather than showing a time.
            if (remainingSeconds <0) {
                binding?.countdownTextView?.text = null
            } else {
                // 타이머를 mm:ss 형식으로 표시
                val totalSeconds = remainingSeconds
                // The arithmetic treats the value as milliseconds: for 125000, hours = 125000,
                // minutes = 5000 and seconds = 5, and the first field is 125000 / 60000 = 2,
                // giving "02:05".
                val hours = totalSeconds % (1000 * 60 * 60)
                val minutes = hours % (1000 * 60)
                val seconds = minutes / 1000 //총 초
                binding?.countdownTextView?.run {
                    text = String.format(Locale.US, "%1\$02d:%2\$02d", hours / (60 * 1000), seconds)
                }
            }
        }
        // 타이머 만료 처리
        LiveDataObserver.observe(this@EmailVerifyFragment, viewModel.selfAlias.timerExpired) { isExpired ->
            if (isExpired == null) return@observe
            // The resend button appears only once the ViewModel reports the timer expired.
            binding?.resendButton?.visibility = if (isExpired) View.VISIBLE else View.GONE
        }
        // 계정 목록 화면으로 이동
        LiveDataObserver.observe(this@EmailVerifyFragment, viewModel.selfAlias.accountList) { accountList ->
            if (accountList == null) return@observe
            // Casts context to Activity and copies the list into an ArrayList before handing it to
            // the list screen.
            FindAccountIdListActivity.start(context as Activity, ArrayList(accountList))
        }

        // 계정 검색 결과 없음 화면으로 이동
        LiveDataObserver.observe(this@EmailVerifyFragment, viewModel.selfAlias.noResult) {
            // This observer has no null check, so any emission opens the empty-result screen.
            startActivity(Intent(context, FindAccountIdEmptyActivity::class.java))
        }

        // 비밀번호 초기화 화면으로 이동
        LiveDataObserver.observe(this@EmailVerifyFragment, viewModel.selfAlias.passwordResetParams) { passwordResetParams ->
            if (passwordResetParams == null) return@observe
            // Reads four fixed keys from the map; the ViewModel must publish them under exactly
            // these names.
            FindAccountChangePwdActivity.start(
                context as Activity,
                passwordResetParams["inputId"],
                passwordResetParams["inputEmail"],
                passwordResetParams["inputCertCode"],
                passwordResetParams["checkCode"]
            )
        }

        // 인증 완료
        LiveDataObserver.observe(this@EmailVerifyFragment, viewModel.selfAlias.verified) {
            // A successful verification opens the preference screen and then finishes the host
            // activity.
            startActivity(Intent(context, PreferenceActivity::class.java))
            activity?.finish()
        }
        // 완료 처리
        LiveDataObserver.observe(this@EmailVerifyFragment, viewModel.selfAlias.complete()) {
            // 인증이 끝났다는 메시지 -> 토스트
            if (viewType == ViewType.ChangeEmail) {
                // The complete signal acts only in the ChangeEmail flow; in the other flows it is
                // ignored here.
                context?.showToast(getString(R.string.emailverify_content_changeemailcomplete))
                activity?.finish()
            }
        }

        // 각 Input 필드별 실패 화면 표시
        LiveDataObserver.failure(this@EmailVerifyFragment, viewModel.failure, this::handleFailure)

        // 다음 버튼 클릭
        binding?.button?.setOnClickListener { viewModel.self.onNextClicked() }
        // 도움받고 싶다면? 버튼 클릭
        binding?.goToHelpButton?.setOnClickListener {
            // 웹뷰로 연결
            activity?.let {
                // Opens the email guide page in a web view, with its URL built from the injected
                // base URL.
                WebViewActivity.start(it, "", ApiUrls.emailGuideUrl(appPref.baseUrl))
            }
        }

        // All observers and click listeners are attached before initialize runs, so any values it
        // posts go to registered observers.
        viewModel.self.initialize(viewType)

        // Auxiliary views are hidden first so every flow starts from the same state before its own
        // fields are set up.
        hideAuxViews()
        when(viewType) {
            ViewType.Verify -> showVerifyLayout()
            ViewType.FindID -> showFindIdLayout()
            ViewType.FindPW -> showFindPwLayout()
            ViewType.ChangeEmail -> showChangeEmailLayout()
        }
    }

    /**
     *  인증코드.
     */
    private fun setupCertCodeInput() {
        // Every flow calls this; each edit of the code is forwarded to onCertCodeChanged.
        binding?.inputCertCodeArea?.run {
            titleTextView.text = getString(R.string.emailverify_title_certcode)
            inputEditText.hint = getString(R.string.emailverify_hint_certcode)
            inputEditText.onTextChanged {
                viewModel.self.onCertCodeChanged(it)
            }
            btDeleteId.visibility = View.GONE
        }
        // Resending is delegated entirely to the ViewModel; the button's visibility is managed
        // elsewhere.
        binding?.resendButton?.run {
            text = getString(R.string.emailverify_button_title_03)
            setOnClickListener { viewModel.self.onResendClicked() }
        }
    }

    /**
     * 이메일을 입력 받음
     */
    private fun setupEmailInput() {
        binding?.inputEmailArea?.run {
            titleTextView.text = getString(R.string.emailverify_title_email)
            inputEditText.hint = getString(R.string.emailverify_hint_email)
            btDeleteId.visibility = View.GONE
            // Uses the email keyboard variant, and edits go to onEmailChanged.
            inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            inputEditText.onTextChanged {
                viewModel.self.onEmailChanged(it)
            }
        }
    }

    /**
     * 이메일 또는 전화번호를 입력 받음
     */
    private fun setupEmailOrPhoneInput() {
        binding?.inputEmailArea?.run {
            titleTextView.text = getString(R.string.emailverify_title_emailorphone)
            inputEditText.hint = getString(R.string.emailverify_hint_emailorphone)
            btDeleteId.visibility = View.GONE
            // The same email area is reused for email-or-phone input with the same email keyboard
            // type, but edits go to onPhoneOrEmailChanged instead.
            inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            inputEditText.onTextChanged {
                viewModel.self.onPhoneOrEmailChanged(it)
            }
        }
    }

    /**
     * 아이디를 입력받는다. 아이디 입력창은 아이디찾기fragment에서는 보여지지 않음
     */
    private fun setupIdInput() {
        // Filled only in the password-lookup flow, where showFindPwLayout has already made the
        // area visible.
        binding?.inputIdArea?.run {
            titleTextView.text = getString(R.string.emailverify_title_id)
            inputEditText.hint = getString(R.string.emailverify_hint_id)
            inputEditText.onTextChanged {
                viewModel.self.onAccountIdChanged(it)
            }
            btDeleteId.visibility = View.GONE
        }
    }
    //endregion


    //region Base Function
    override fun handleFailure(throwable: Exception) {
        // ScreenError shows error 01 under the email field; ScreenEmpty and ScreenMain show errors
        // 02 and 03 under the code field; ScreenHome and ScreenSettings are ignored here;
        // ScreenProfile clears the error text of all three fields; anything else goes to the base
        // handler.
        if (throwable == ScreenState.ScreenError) {
            binding?.inputEmailArea?.run {
                inputIdErrorTextView.visibility = View.VISIBLE
                inputIdErrorTextView.text = getString(R.string.emailverify_error_message01)
            }
        } else if (throwable == ScreenState.ScreenHome || throwable == ScreenState.ScreenSettings) {
        } else if (throwable == ScreenState.ScreenEmpty) {
            binding?.inputCertCodeArea?.run {
                inputIdErrorTextView.visibility = View.VISIBLE
                inputIdErrorTextView.text = getString(R.string.emailverify_error_message02)
            }
        } else if (throwable == ScreenState.ScreenMain) {
            binding?.inputCertCodeArea?.run {
                inputIdErrorTextView.visibility = View.VISIBLE
                inputIdErrorTextView.text = getString(R.string.emailverify_error_message03)
            }
        }
        else if(throwable == ScreenState.ScreenProfile) {
            // ScreenProfile hides and empties the error views of the email, ID and code fields,
            // removing messages set by the earlier branches.
            binding?.inputEmailArea?.run {
                inputIdErrorTextView.visibility = View.GONE
                inputIdErrorTextView.text = null
            }
            binding?.inputIdArea?.run {
                inputIdErrorTextView.visibility = View.GONE
                inputIdErrorTextView.text = null
            }
            binding?.inputCertCodeArea?.run {
                inputIdErrorTextView.visibility = View.GONE
                inputIdErrorTextView.text = null
            }
        } else {
            super.handleFailure(throwable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection runs before observeViewModel because the help click handler reads appPref.
        appComponent.inject(this)

        arguments?.getString("viewType")?.let {
            // valueOf throws IllegalArgumentException for a name that matches no constant; the
            // return skips the missing-argument path below.
            observeViewModel(ViewType.valueOf(it))
            return
        }

        // 화면 종류가 없으면 오류 안내 후 종료
        context?.showToast(getString(R.string.common_error_message01))
        activity?.finish()
    }
    //endregion
}
