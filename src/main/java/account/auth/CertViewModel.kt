/*
 * Drives a two-step verification screen: the user enters a phone number or email, requests a code,
 * then submits it. setPhoneNumber validates input into phoneNumberData and phoneButtonState, which
 * the combined flows turn into button states. requestCode sends the stored contact, remembers it
 * and, on success, starts a five-minute countdown exposed as remainingTime. verifyCode sends the
 * code with that remembered contact and signals success with an empty Bundle.
 */
package account.auth

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.usecase.AccountVerificationUseCase
import app.usecase.VerifyCertCode
import com.weltalio.ui.common.DefaultButton
import java.util.regex.Pattern
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

class CertViewModel(
    private val postRequestCertCode: AccountVerificationUseCase,
    private val postVerifyCertCode: VerifyCertCode
) : BaseViewModel(), CertInputView, CertActionView {

    private var timer: CountDownTimer? = null

    private val phoneButtonState = MutableLiveData<DefaultButton.ButtonState>()

    private val verifySuccessData = MutableLiveData<Bundle>()

    /**
     * Starts at -1 before any countdown. onTick posts milliseconds left, such as 299000 near the
     * start, and onFinish posts 0.
     */
    private val timerSecondsData = MutableLiveData(-1L)

    private val phoneNumberData = MutableLiveData<String?>()

    private val certCodeData = MutableLiveData<String>()

    /**
     * Keeps the contact from the last requestCode call, so verifyCode sends it even if the field
     * has been edited since.
     */
    private var submittedPhone = ""

    /**
     * combine emits only once both sources have a value, so onStart supplies Disable until then.
     * With phone "010-1234-5678", code "123" gives Disable and "1234" gives Normal.
     */
    override val verifyButtonState: LiveData<DefaultButton.ButtonState> = combine(
        phoneNumberData.asFlow(),
        certCodeData.asFlow()
    ) { phone, code ->
        when {
            phone.isNullOrEmpty() ||
                code.length < 4 -> DefaultButton.ButtonState.Disable // 코드가 4자 이상

            else -> DefaultButton.ButtonState.Normal
        }
    }.onStart { emit(DefaultButton.ButtonState.Disable) }
        .asLiveData()

    /**
     * The phone value is ignored. It only makes the flow re-emit the current phoneButtonState when
     * either source changes.
     */
    override val requestButtonState: LiveData<DefaultButton.ButtonState> = combine(
        phoneNumberData.asFlow(),
        phoneButtonState.asFlow()
    ) { _, state ->
        state
    }.onStart { emit(DefaultButton.ButtonState.Disable) }
        .asLiveData()

    override val verifySuccess: LiveData<Bundle>
        get() = verifySuccessData

    override val remainingTime: LiveData<Long>
        get() = timerSecondsData

    val inputView: CertInputView
        get() = this

    val actionView: CertActionView
        get() = this

    override fun setCertCode(text: String) {
        certCodeData.value = text
    }

    override fun setPhoneNumber(text: String) {
        // Matches "010-1234-5678" or "01012345678". The hyphens are optional and the middle group
        // has 3 or 4 digits.
        val p = Pattern.compile("^01([0|1|6|7|8|9]?)-?([0-9]{3,4})-?([0-9]{4})$", Pattern.CASE_INSENSITIVE)
        val matcher = p.matcher(text.trim())
        val emailMatcher = Patterns.EMAIL_ADDRESS.matcher(text.trim())

        // 핸드폰/이메일 정규식 검사!!
        if (text.isEmpty() ||
            !(emailMatcher.matches() || matcher.matches())
        ) {
            // A null contact disables verifyButtonState and makes requestCode do nothing.
            phoneNumberData.value = null
            phoneButtonState.value = DefaultButton.ButtonState.Disable
        } else {
            // Stores the trimmed text, the same value that matching used.
            phoneNumberData.value = text.trim()
            phoneButtonState.value = DefaultButton.ButtonState.Normal
        }
    }

    override fun requestCode() {
        phoneNumberData.value?.let {
            submittedPhone = it
            val p = AccountVerificationUseCase.VerificationRequest(
                AccountVerificationUseCase.VerificationType.휴면해제,
                it,
                ""
            )
            // The countdown only starts after the server reports success. A failure goes to
            // handleFailure.
            postRequestCertCode.executeWith(p) { result ->
                result.fold(this::handleFailure) {
                    timer?.cancel()
                    timer = null
                    // 300 * 1000 ms is five minutes, ticking every second. Cancelling the previous
                    // timer first means repeated requests never leave two countdowns posting.
                    timer = object : CountDownTimer(300 * 1000L, 1000L) {
                        override fun onFinish() {
                            timerSecondsData.postValue(0L)
                            // Re-enables the request button once the code has expired so a new one
                            // can be requested.
                            phoneButtonState.postValue(DefaultButton.ButtonState.Normal)
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            timerSecondsData.postValue(millisUntilFinished)
                        }
                    }.also { it.start() }
                }
            }
        }
    }

    override fun verifyCode() {
        // Nothing is sent until a code has been entered.
        certCodeData.value?.let {
            val p = VerifyCertCode.Request(
                VerifyCertCode.CertType.휴면해제,
                submittedPhone,
                "",
                it
            )
            postVerifyCertCode.executeWith(p) { result ->
                result.fold(this::handleFailure) {
                    // The empty Bundle carries no data. Its emission is the success signal.
                    verifySuccessData.value = Bundle()
                }
            }
        }
    }

    override fun onCleared() {
        // Cancels the timer so its callbacks stop posting after the view model is gone.
        timer?.cancel()
        timer = null
        super.onCleared()
    }
}
