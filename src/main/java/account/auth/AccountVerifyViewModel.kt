/*
 * Drives an account email or phone verification screen for the sign-up, find-ID, find-password and
 * change-email flows, chosen once through initialize. The input handlers validate the text, store
 * the trimmed value, move the private currentStep and enable or disable the next button.
 * onNextClicked reads currentStep to decide whether to request a code, which also restarts the
 * countdown timer, or to check the entered code. The results are published through LiveData fields
 * that the screen observes. In the Verify flow the result is also written into
 * AppSession.signUpInfo. initialize must be called before any handler, because viewType is
 * lateinit and every handler reads it.
 */
package account.auth

import android.os.CountDownTimer
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import account.state.ScreenState
import session.AppSession
import app.ui.fragment.EmailVerifyFragment
import app.usecase.AccountVerificationUseCase
import app.usecase.SearchAccountsByCode
import app.usecase.VerifyCertCode
import com.weltalio.ui.common.DefaultButton
import java.util.regex.Pattern

class AccountVerifyViewModel(
    private val certCodeRequestUseCase: AccountVerificationUseCase,
    private val certCodeVerifyUseCase: VerifyCertCode,
    private val findIdUseCase: SearchAccountsByCode
) : BaseViewModel() {

    /**
     * Of these steps, onNextClicked acts only on 이메일_입력완료 and 인증번호_입력완료; every other step leaves a
     * click with no effect.
     */
    enum class AccountStep {
        진입,
        아이디_입력완료,
        이메일_입력완료,
        인증번호_요청,
        인증번호_입력완료,
    }

    private val _nextButtonState = MutableLiveData(DefaultButton.ButtonState.Disable)
    private val _step: MutableLiveData<AccountStep> = MutableLiveData(AccountStep.진입)

    private val _loading = MutableLiveData(false)

    /**
     * A value of -1 means no countdown has started; initialize sets it back to -1.
     */
    private val _remainingSeconds = MutableLiveData(-1L)
    private val _timerExpired = MutableLiveData(false)

    private val _accountList: MutableLiveData<List<String>> = MutableLiveData()
    private val _noResult = MutableLiveData<Unit>()
    private val _passwordResetParams: MutableLiveData<Map<String, String>> = MutableLiveData()

    private val _verified = MutableLiveData<Unit>()
    private val _completed = MutableLiveData<Unit>()

    private lateinit var viewType: EmailVerifyFragment.ViewType

    /**
     * This is the step the next button acts on. It is posted to _step only when a code is
     * requested or re-sent, so observers of step see fewer changes than this field goes through.
     */
    private var currentStep: AccountStep = AccountStep.진입
    private var accountId = ""
    private var email = ""
    private var certCode = ""

    // Five-minute countdown for entering the verification code, ticking every second
    private val timer = object : CountDownTimer(5 * 60 * 1000, 1000) {
        // This stays true until onResendClicked or initialize sets it back to false.
        override fun onFinish() {
            _timerExpired.postValue(true)
        }

        // The posted value is millisUntilFinished, so it falls from about 300000 toward 0 in steps
        // of about 1000.
        override fun onTick(millisUntilFinished: Long) {
            _remainingSeconds.postValue(millisUntilFinished)
        }

    }

    /**
     * The request type follows viewType one to one, and the request reads the stored email and
     * accountId plus the gender from the session's sign-up info.
     */
    private fun sendCertCode() {
        val type = when (viewType) {
            EmailVerifyFragment.ViewType.Verify -> AccountVerificationUseCase.VerificationType.가입_인증
            EmailVerifyFragment.ViewType.FindID -> AccountVerificationUseCase.VerificationType.아이디_찾기
            EmailVerifyFragment.ViewType.FindPW -> AccountVerificationUseCase.VerificationType.비밀번호_찾기
            EmailVerifyFragment.ViewType.ChangeEmail -> AccountVerificationUseCase.VerificationType.이메일_변경
        }
        // The success branch is empty, so a successful send changes no LiveData here and only
        // failures reach handleFailure.
        certCodeRequestUseCase.executeWith(
            AccountVerificationUseCase.VerificationRequest(
                type = type,
                emailOrPhone = email,
                id = accountId,
                gender = AppSession.getInstance().signUpInfo.gender
            )
        ) { result ->
            result.fold(
                switchFail = ::handleFailure
            ) {

            }
        }
    }

    /**
     * FindID looks accounts up by email and code, so the found IDs come straight back. The other
     * flows send the code to certCodeVerifyUseCase and branch on viewType when the result arrives.
     */
    private fun verifyCertCode() {
        if (viewType == EmailVerifyFragment.ViewType.FindID) {
            findIdUseCase.executeWith(SearchAccountsByCode.Request(email, certCode)) { result ->
                result.fold(
                    switchFail = ::handleFailure
                ) { accounts ->
                    if (accounts.isEmpty()) {
                        _noResult.value = Unit
                    } else {
                        // The accounts are copied into a new ArrayList before publishing, and an
                        // empty result goes to _noResult instead of an empty list.
                        val list = ArrayList<String>()
                        list.addAll(accounts)
                        _accountList.value = list
                    }
                }
            }
        } else {
            // FindID never gets here, because the outer if handles it; the else arm maps any other
            // value to 가입_인증.
            val certType = when (viewType) {
                EmailVerifyFragment.ViewType.Verify -> VerifyCertCode.CertType.가입_인증
                EmailVerifyFragment.ViewType.FindPW -> VerifyCertCode.CertType.비밀번호_찾기
                EmailVerifyFragment.ViewType.ChangeEmail -> VerifyCertCode.CertType.이메일_변경
                else -> VerifyCertCode.CertType.가입_인증
            }
            certCodeVerifyUseCase.executeWith(
                VerifyCertCode.Request(
                    type = certType,
                    emailOrPhone = email,
                    id = accountId,
                    code = certCode
                )
            ) { result ->
                result.fold(
                    switchFail = ::handleFailure
                ) { response ->
                    when (viewType) {
                        // The password-reset screen receives the id, the code as typed, the
                        // server's certCheckCode and the email under these four keys.
                        EmailVerifyFragment.ViewType.FindPW -> _passwordResetParams.value = mapOf(
                            "inputId" to accountId,
                            "inputCertCode" to certCode,
                            "checkCode" to response.certCheckCode,
                            "inputEmail" to email
                        )

                        // The code and check code from the response and the verified email are
                        // written into the session's sign-up info before _verified fires.
                        EmailVerifyFragment.ViewType.Verify -> {
                            AppSession.getInstance().signUpInfo.emailCertcode = response.certCode
                            AppSession.getInstance().signUpInfo.emailCheckCode = response.certCheckCode
                            AppSession.getInstance().signUpInfo.email = email
                            _verified.value = Unit
                        }

                        EmailVerifyFragment.ViewType.ChangeEmail -> {
                            _completed.value = Unit
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    fun onCertCodeChanged(code: String) {
        // The isEmpty test is covered by length < 4. For example, "123" moves back to 인증번호_요청 and
        // disables next, while "1234" is stored and enables it.
        if (code.isEmpty() || code.length < 4) {
            currentStep = AccountStep.인증번호_요청
            _nextButtonState.postValue(DefaultButton.ButtonState.Disable)
            handleFailure(ScreenState.ScreenEmpty)
        } else {
            this.certCode = code
            currentStep = AccountStep.인증번호_입력완료
            _nextButtonState.postValue(DefaultButton.ButtonState.Normal)
            handleFailure(ScreenState.ScreenProfile)
        }
    }

    /**
     * Accepts either an email or a mobile number such as 010-1234-5678, with the hyphens optional.
     * Matching and storing both use the trimmed text.
     */
    fun onPhoneOrEmailChanged(email: String) {
        // For example, "010-1234-5678" and "01012345678" match, but "02-123-4567" fails on the
        // leading 01. The pattern is compiled again on every call.
        val pattern: Pattern =
            Pattern.compile("^01([0|1|6|7|8|9]?)-?([0-9]{3,4})-?([0-9]{4})$", Pattern.CASE_INSENSITIVE)

        // && binds tighter than ||, so input is rejected when it is empty or when it matches
        // neither the email pattern nor the phone pattern.
        if (email.isEmpty() ||
            (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) &&
            (!pattern.matcher(email.trim()).matches())
        ) {
            currentStep = AccountStep.진입
            _nextButtonState.postValue(DefaultButton.ButtonState.Disable)
            handleFailure(ScreenState.ScreenHome)
        } else {
            this.email = email.trim()
            currentStep = AccountStep.이메일_입력완료
            handleFailure(ScreenState.ScreenProfile)

            // In FindPW, next is enabled only when an account ID is also present;
            // onAccountIdChanged makes the same check, so either field can be filled first.
            if (viewType == EmailVerifyFragment.ViewType.FindPW) {
                if (accountId.isNotBlank() && this.email.isNotBlank()) {
                    currentStep = AccountStep.이메일_입력완료
                    _nextButtonState.postValue(DefaultButton.ButtonState.Normal)
                } else {
                    _nextButtonState.postValue(DefaultButton.ButtonState.Disable)
                }
            } else {
                _nextButtonState.postValue(DefaultButton.ButtonState.Normal)
            }
        }
    }

    /**
     * This works like onPhoneOrEmailChanged but accepts only email addresses, and it posts
     * ScreenError on rejection.
     */
    fun onEmailChanged(email: String) {
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            currentStep = AccountStep.진입
            _nextButtonState.postValue(DefaultButton.ButtonState.Disable)
            handleFailure(ScreenState.ScreenError)
        } else {
            this.email = email.trim()
            currentStep = AccountStep.이메일_입력완료
            handleFailure(ScreenState.ScreenProfile)

            if (viewType == EmailVerifyFragment.ViewType.FindPW) {
                if (accountId.isNotBlank() && this.email.isNotBlank()) {
                    _nextButtonState.postValue(DefaultButton.ButtonState.Normal)
                } else {
                    _nextButtonState.postValue(DefaultButton.ButtonState.Disable)
                }
            } else {
                _nextButtonState.postValue(DefaultButton.ButtonState.Normal)
            }
        }
    }

    /**
     * An empty ID clears accountId, so a later FindPW email check sees it as blank and keeps next
     * disabled.
     */
    fun onAccountIdChanged(id: String) {
        if (id.isEmpty()) {
            accountId = ""
            currentStep = AccountStep.진입
            _nextButtonState.postValue(DefaultButton.ButtonState.Disable)
            handleFailure(ScreenState.ScreenSettings)
        } else {
            accountId = id
            currentStep = AccountStep.아이디_입력완료
            handleFailure(ScreenState.ScreenProfile)

            // When the email was entered first, this branch moves the step straight to 이메일_입력완료 so
            // that next requests a code.
            if (viewType == EmailVerifyFragment.ViewType.FindPW) {
                if (accountId.isNotBlank() && email.isNotBlank()) {
                    currentStep = AccountStep.이메일_입력완료
                    _nextButtonState.postValue(DefaultButton.ButtonState.Normal)
                } else {
                    _nextButtonState.postValue(DefaultButton.ButtonState.Disable)
                }
            } else {
                _nextButtonState.postValue(DefaultButton.ButtonState.Normal)
            }
        }
    }

    fun onNextClicked() {
        when (currentStep) {
            AccountStep.이메일_입력완료 -> {
                currentStep = AccountStep.인증번호_요청
                // Cancelling before start restarts the countdown from the full five minutes even
                // when a previous one is still running.
                timer.cancel()
                timer.start()
                // The button is disabled until a code of at least four characters arrives through
                // onCertCodeChanged.
                _loading.postValue(true)
                _nextButtonState.postValue(DefaultButton.ButtonState.Disable)
                _step.postValue(currentStep)
                sendCertCode()
            }

            AccountStep.인증번호_입력완료 -> {
                verifyCertCode()
            }

            else -> {}
        }
    }

    /**
     * Re-sending clears the expired flag, restarts the countdown and returns to 인증번호_요청, so any
     * code typed earlier must be entered again before next is enabled.
     */
    fun onResendClicked() {
        _nextButtonState.postValue(DefaultButton.ButtonState.Disable)
        _timerExpired.postValue(false)
        timer.cancel()
        timer.start()

        currentStep = AccountStep.인증번호_요청
        _step.postValue(currentStep)

        sendCertCode()
    }

    /**
     * This assigns viewType, which every other handler reads. It also resets the stored inputs,
     * the timer and the observable state, so the same instance can be reused for a new flow.
     */
    fun initialize(viewType: EmailVerifyFragment.ViewType) {
        this.viewType = viewType
        _nextButtonState.postValue(DefaultButton.ButtonState.Disable)
        _step.postValue(AccountStep.진입)
        _loading.value = false
        _remainingSeconds.value = -1L
        _timerExpired.value = false

        timer.cancel()

        accountId = ""
        email = ""
        certCode = ""
        // Setting the value to null clears a previous find-ID result, so observers do not show old
        // accounts again.
        _accountList.value = null
        handleFailure(ScreenState.ScreenProfile)
    }

    /**
     * The timer is cancelled so that it stops posting ticks or expiry after the ViewModel is gone.
     */
    override fun onCleared() {
        timer.cancel()
        super.onCleared()
    }

    /**
     * Unlike the other outputs, this one is exposed as a function; it fires only after a
     * successful ChangeEmail verification.
     */
    fun complete(): LiveData<Unit> = _completed

    val step: LiveData<AccountStep>
        get() = _step

    val remainingSeconds: LiveData<Long>
        get() = _remainingSeconds

    val nextButtonState: LiveData<DefaultButton.ButtonState>
        get() = _nextButtonState

    val self: AccountVerifyViewModel = this

    val selfAlias: AccountVerifyViewModel = this

    val loading: LiveData<Boolean> get() = _loading

    val timerExpired: LiveData<Boolean> get() = _timerExpired

    val accountList: LiveData<List<String>> get() = _accountList

    val noResult: LiveData<Unit> get() = _noResult

    val passwordResetParams: LiveData<Map<String, String>> get() = _passwordResetParams

    val verified: LiveData<Unit> get() = _verified
}
