/*
 * Drives an email sign-up screen: it checks the typed email and code, requests a verification
 * code, runs a countdown, verifies the code and then submits the sign-up. The input handlers set
 * the private _progressState and the button state. onNextClicked reads _progressState to choose
 * between requesting a code and verifying one. When verification succeeds, the shared
 * signupUserModel in AppSession is filled in, and only then is the sign-up request sent. Screens
 * observe the exposed LiveData, and onCreate resets the fields and the timer.
 */
package app.signup

import android.os.CountDownTimer
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import account.auth.BaseViewModel
import account.auth.AccountVerifyViewModel.AccountStep as SignupStep
import account.state.ScreenState
import app.config.CountryChecker
import app.usecase.AccountVerificationUseCase
import app.usecase.SignUpUseCase
import app.usecase.VerifyCertCode
import session.AppSession
import com.weltalio.ui.common.DefaultButton
import app.config.AppInfo
import kr.co.weltalio.amasia.util.AMLocale

class EmailVerifyViewModel(
    private val postRequestCertCode: AccountVerificationUseCase,
    private val postVerifyCertCode: VerifyCertCode,
    private val postSignup: SignUpUseCase
) : BaseViewModel() {
    private val _self: EmailVerifyViewModel
        get() {
            return this
        }

    private val _current: EmailVerifyViewModel
        get() {
            return this
        }

    private val _buttonState = MutableLiveData<DefaultButton.ButtonState>(DefaultButton.ButtonState.Disable)
    /**
     * Step shown to observers. It is posted only when a code is requested or re-sent and on reset,
     * while _progressState changes with every input.
     */
    private val _emailVerifyScreenState = MutableLiveData<SignupStep>(SignupStep.진입)
    private val _codeRequested = MutableLiveData<Boolean>(false)
    /**
     * -1 means the countdown has not ticked since the last reset.
     */
    private val _remainingTime = MutableLiveData<Long>(-1)
    private val _timeout = MutableLiveData<Boolean>(false)

    private val _signUpEvent = MutableLiveData<Unit>()

    /**
     * onNextClicked reads this step to pick its action. The change handlers and the code-request
     * paths set it.
     */
    private var _progressState = SignupStep.진입

    private val _onComplete = MutableLiveData<Any>()

    private var _name = ""
    private var _email = ""
    private var _verificationCode = ""

    // Five-minute countdown for the verification code, ticking every second
    private var _timer: CountDownTimer? = object : CountDownTimer(300 * 1000, 1000) {
        override fun onFinish() {
            _timeout.postValue(true)
        }

        override fun onTick(millisUntilFinished: Long) {
            _remainingTime.postValue(millisUntilFinished)
        }
    }

    val remainingTime: LiveData<Long>
        get() = _remainingTime
    val buttonState: LiveData<DefaultButton.ButtonState>
        get() = _buttonState

    fun complete(): LiveData<Any> = _onComplete

    val self: EmailVerifyViewModel
        get() = _self

    val current: EmailVerifyViewModel
        get() = _current

    val signupEvent: LiveData<Unit>
        get() = _signUpEvent

    private fun requestCertCode() {
        // Only failures are acted on here; on success the callers have already set the button and
        // the timer.
        postRequestCertCode.executeWith(
            AccountVerificationUseCase.VerificationRequest(
                AccountVerificationUseCase.VerificationType.가입_인증,
                _email,
                _name,
                AppSession.getInstance().signupUserModel.gender
            )
        ) {
            it
                .fold({ handleFailure(it) }) {
                }
        }
    }

    private fun verifyCertCode() {
        // Sign-up depends on this call: the verified codes and device details are copied into
        // signupUserModel, and the sign-up request is then built from that same model.
        postVerifyCertCode.executeWith(
            VerifyCertCode.Request(
                VerifyCertCode.CertType.가입_인증,
                _email,
                _name,
                _verificationCode
            )
        ) {
            it
                .fold({ handleFailure(it) }) {
                    AppSession.getInstance().signupUserModel.emailCertcode = it.certCheckCode
                    AppSession.getInstance().signupUserModel.emailCheckCode = it.certCode
                    AppSession.getInstance().signupUserModel.email = _email
                    AppSession.getInstance().signupUserModel.deviceToken = AppSession.getInstance().getDeviceToken()
                    AppSession.getInstance().signupUserModel.deviceId = AppSession.getInstance().deviceId
                    AppSession.getInstance().signupUserModel.deviceInfo = AppSession.getInstance().deviceInfo
                    AppSession.getInstance().signupUserModel.marketingAgreement = AppSession.getInstance().marketingAgreement
                    AppSession.getInstance().signupUserModel.app = AppInfo.getApp()
                    AppSession.getInstance().signupUserModel.platform = AppInfo.getPlatform()

                    // Outside Korea the city is cleared and the country value is reused as the
                    // province. For example, a model with a non-Korean country ends up with city
                    // null and province equal to that country.
                    if (!CountryChecker.isKorea(AppSession.getInstance().signupUserModel.country)) {
                        AppSession.getInstance().signupUserModel.city = null
                        AppSession.getInstance().signupUserModel.province = AppSession.getInstance().signupUserModel.country
                    }
                    // The flag sent with the request comes from the locale looked up by the
                    // model's country code.
                    val koreanSupported = AMLocale.localeByCode(AppSession.getInstance().signupUserModel.country).isKorea()
                    postSignup.executeWith(SignUpUseCase.Request(AppSession.getInstance().signupUserModel, koreanSupported)) {
                        it.fold({ handleFailure(it) }) {
                            // signupEvent observers are notified only after both verification and
                            // sign-up succeed.
                            _signUpEvent.value = Unit
                        }
                    }
                }
        }
    }

    val codeRequested: LiveData<Boolean>
        get() = _codeRequested
    val timeoutState: LiveData<Boolean> get() = _timeout

    val screenState: LiveData<SignupStep>
        get() = _emailVerifyScreenState

    fun onCodeChanged(code: String) {
        // A code shorter than four characters disables the button and moves the step to 인증번호_요청,
        // so onNextClicked ignores clicks. The earlier _verificationCode is kept. For example,
        // "123" disables the button, while "1234" is stored and enables it.
        if (code.isEmpty() || code.length < 4) {
            _progressState = SignupStep.인증번호_요청
            _buttonState.postValue(DefaultButton.ButtonState.Disable)
            handleFailure(ScreenState.ScreenEmpty)
        } else {
            _verificationCode = code
            _progressState = SignupStep.인증번호_입력완료
            _buttonState.postValue(DefaultButton.ButtonState.Normal)
            handleFailure(ScreenState.ScreenProfile)
        }
    }

    fun onEmailChanged(email: String) {
        // The pattern is checked on the trimmed text, and _email keeps the trimmed text.
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            _progressState = SignupStep.진입
            _buttonState.postValue(DefaultButton.ButtonState.Disable)
            handleFailure(ScreenState.ScreenError)
        } else {
            _email = email.trim()
            _progressState = SignupStep.이메일_입력완료
            handleFailure(ScreenState.ScreenProfile)
            _buttonState.postValue(DefaultButton.ButtonState.Normal)
        }
    }

    fun onNextClicked() {
        // Other steps are ignored. After a request, clicks do nothing until a code of at least
        // four characters is typed.
        when (_progressState) {
            SignupStep.이메일_입력완료 -> {
                _progressState = SignupStep.인증번호_요청
                _timer?.cancel()
                _timer?.start()
                _codeRequested.postValue(true)
                _buttonState.postValue(DefaultButton.ButtonState.Disable)
                _emailVerifyScreenState.postValue(_progressState)
                requestCertCode()
            }
            SignupStep.인증번호_입력완료 -> {
                verifyCertCode()
            }
            else -> {
            }
        }
    }

    /**
     * Unlike onNextClicked, this does not check the current step. It clears the timeout flag,
     * restarts the countdown and requests a new code with the stored email and name.
     */
    fun onResendClicked() {
        _buttonState.postValue(DefaultButton.ButtonState.Disable)
        _timeout.postValue(false)
        _timer?.cancel()
        _timer?.start()
        _progressState = SignupStep.인증번호_요청
        _emailVerifyScreenState.postValue(_progressState)
        requestCertCode()
    }

    fun onCreate() {
        _buttonState.postValue(DefaultButton.ButtonState.Disable)
        _emailVerifyScreenState.postValue(SignupStep.진입)
        // These use setValue, so they are updated before onCreate returns, while the button and
        // screen step are posted and applied later on the main thread.
        _codeRequested.value = false
        _remainingTime.value = -1
        _timeout.value = false
        _timer?.cancel()

        _name = ""
        _email = ""
        _verificationCode = ""
        handleFailure(ScreenState.ScreenProfile)
    }

    /**
     * Cancelling stops later ticks and the finish callback from posting to LiveData after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        _timer?.cancel()
    }
}
