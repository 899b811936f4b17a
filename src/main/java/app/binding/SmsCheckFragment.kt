/*
 * Runs the SMS code step of sign-up: it shows a three-minute countdown, lets the user ask for a
 * new code once the countdown ends, and checks the typed code. Every request reads and writes the
 * same signup model held by the AppSession singleton. A successful check copies device and app
 * details into that model, then posts the sign-up and opens the next screen. The nested timer
 * writes straight into the view binding on the main thread, so the fragment must stop it before
 * the view is torn down.
 */
package app.binding

import app.sms.RequestSmsCertCode
import app.sms.VerifySmsCertCode
import account.state.ScreenState
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import app.config.CountryChecker
import app.ui.binding.SmsCheckBinding
import app.ui.fragment.BaseBindingFragment
import app.usecase.SignUpUseCase
import session.AppSession
import com.honey.yeobo.R
import com.weltalio.EventLogger
import com.weltalio.ui.activity.FragmentContextActivity
import app.config.AppInfo
import javax.inject.Inject
import kr.co.weltalio.amasia.util.AMLocale
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import util.DimenUtil
import util.onClick
import util.onTextChanged
import util.OnSingleClickListener

class SmsCheckFragment : BaseBindingFragment<SmsCheckBinding>() {

    @Inject
    internal lateinit var requestSmsCertCode: RequestSmsCertCode

    @Inject
    internal lateinit var verifySmsCertCode: VerifySmsCertCode

    @Inject
    internal lateinit var postSignup: SignUpUseCase

    /**
     * 핸드폰 번호
     */
    private var phoneNumber: String? = null

    override val bindingInflater: (LayoutInflater) -> SmsCheckBinding = SmsCheckBinding::inflate

    // SMS 타이머 시간 = 3분(180초/180000 mills)
    private val timeoutMillis: Long = 180000

    /**
     * Built on first access, which happens in onViewCreated, so it holds the binding that exists
     * at that moment. It ticks every 1000 ms, starting from timeoutMillis.
     */
    private val timer: CountdownTimer by lazy {
        CountdownTimer(
            timeoutMillis,
            1000,
            binding
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection comes first so that the three use cases are set before setupViews wires the
        // click handlers that call them.
        appComponent.inject(this)

        super.onViewCreated(view, savedInstanceState)

        // With no arguments, phoneNumber stays null and is passed as null to the resend dialog.
        arguments?.let {
            phoneNumber = it.getString("phoneNumber")
        }

        /**
         * 컴포넌트 세팅
         */
        setupViews()
        timer.start()
    }

    override fun onDestroyView() {
        // Removes the pending tick, so no queued callback writes to the binding after the view is
        // gone.
        timer.stop()
        super.onDestroyView()
    }

    private fun setupViews() {
        binding?.let { v ->
            /**
             * 헤더 타이틀 설정
             */
            v.header.setTitle(getString(R.string.profile_SMS_check_title))
            v.header.setBackButton(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    requireActivity().finish()
                }
            })
            /**
             * 인증번호 다시 받기 설정
             */
            v.smsCheckResendBtn.setEnabled(false)
            v.smsCheckResendBtn.onClick {
                // Saves whatever code is typed into the session model before the resend dialog.
                // The request is sent only when the user presses OK.
                AppSession.getInstance().signupUserModel.certcode = v.certcodeEditText.text.toString()
                BasicDialogBuilder.smsDialog(requireContext(), phoneNumber)
                    .setOKBtnClickListener {
                        sendCertCode()
                    }.show()
            }

            /**
             * 인증번호 입력 설정
             */
            v.certcodeEditText.onTextChanged {
                // The threshold is more than four characters: "1234" keeps the button disabled,
                // while "12345" enables it and switches the icon to the checked one.
                if (it.length > 4) {
                    v.smsCheckCheckoutBtn.setEnabled(true)
                    v.smsCheckCodeCount.setImageResource(R.drawable.icon_check_on)
                } else {
                    v.smsCheckCheckoutBtn.setEnabled(false)
                    v.smsCheckCodeCount.setImageResource(R.drawable.icon_check)
                }
            }

            /**
             * 인증번호 체크 아웃 설정
             */
            v.smsCheckCheckoutBtn.onClick {
                // The typed code goes into the shared signup model, which is the request body for
                // the check.
                AppSession.getInstance().signupUserModel.certcode = v.certcodeEditText.text.toString()
                verifySmsCertCode.executeWith(VerifySmsCertCode.Request(AppSession.getInstance().signupUserModel)) {
                    // The first lambda handles failure and the second handles success. Three
                    // ScreenState failure types get their own message or dialog, and any other
                    // failure goes to handleFailure.
                    it.fold({
                        if (it is ScreenState.ScreenEmpty) {
                            DimenUtil.showMessage(requireContext(), v.smsCheckCheckoutBtn.resources.getString(R.string.profile_SMS_recheck_code))
                        } else if (it is ScreenState.ScreenMain) {
                            DimenUtil.showMessage(requireContext(), v.smsCheckCheckoutBtn.resources.getString(R.string.profile_SMS_code_expired))
                        } else if (it is ScreenState.ScreenLoading) {
                            val smsLimitDialog = BasicDialogBuilder.createOneBtn(requireContext(), v.smsCheckCheckoutBtn.resources.getString(R.string.profile_SMS_dialog_limit_info))
                            smsLimitDialog.show()
                        } else {
                            handleFailure(it)
                        }
                    }, {
                        // After a successful check, the returned checkCode and the device,
                        // marketing and app fields are copied into the model that is posted next.
                        AppSession.getInstance().signupUserModel.checkCode = it.checkCode
                        AppSession.getInstance().signupUserModel.deviceToken = AppSession.getInstance().getDeviceToken()
                        AppSession.getInstance().signupUserModel.deviceId = AppSession.getInstance().deviceId
                        AppSession.getInstance().signupUserModel.deviceInfo = AppSession.getInstance().deviceInfo
                        AppSession.getInstance().signupUserModel.marketingAgreement = AppSession.getInstance().marketingAgreement
                        AppSession.getInstance().signupUserModel.app = AppInfo.app
                        AppSession.getInstance().signupUserModel.platform = AppInfo.platform

                        // Outside Korea, the model drops the city and uses the country value as
                        // the province.
                        if (!CountryChecker.isKorea(AppSession.getInstance().signupUserModel.country)){
                            AppSession.getInstance().signupUserModel.city = null
                            AppSession.getInstance().signupUserModel.province = AppSession.getInstance().signupUserModel.country
                        }


                        // The locale is looked up from the model's country, and its isKorea result
                        // is sent with the sign-up request.
                        val locale = AMLocale.localeByCode(AppSession.getInstance().signupUserModel.country)
                        postSignup.executeWith(
                            SignUpUseCase.Request(
                                AppSession.getInstance().signupUserModel,
                                locale.isKorea()
                            )
                        ) {
                            // A sign-up failure goes to handleFailure. On success, the event is
                            // logged and the completion screen is started while this activity
                            // finishes.
                            it.fold(this::handleFailure, {
                                EventLogger.trackSignupM()
                                FragmentContextActivity.Companion.startAndFinish(
                                        requireActivity(),
                                        FragmentContextActivity.FragmentType.가입_완료,
                                        Bundle()
                                )
                            })
                        }
                    })

                }
            }
        }
    }

    /**
     * SMS 카운트 타이머
     */
    class CountdownTimer(
        var remainingMillis: Long,
        private val mCountDown: Long,
        private val binding: SmsCheckBinding?
    ) {
        private var handler: Handler? = null
        private var tick: Runnable? = null

        /**
         * Counts remainingMillis down by mCountDown on each tick and shows it as mm:ss. At zero it
         * clears the fields and enables resend.
         */
        fun start() {
            // 이전 카운트가 돌고 있으면 중지
            tick?.let { handler?.removeCallbacks(it) }
            handler = Handler()
            tick = object : Runnable {
                override fun run() {
                    binding?.let { v ->
                        // 카운트 완료 시 EditText 리셋
                        if (remainingMillis <= 0) {
                            v.smsCheckChronometerText.setText("")
                            v.certcodeEditText.setText("")
                            v.smsCheckResendBtn.setEnabled(true)
                        } else {
                            // 카운트 진행 중
                            val temp = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(remainingMillis))
                            v.smsCheckChronometerText.setText(temp)
                            remainingMillis -= mCountDown
                        }
                    }
                    // The runnable schedules itself again every mCountDown milliseconds.
                    handler!!.postDelayed(this, mCountDown)
                }
            }
            // The first tick runs with no delay, so the full time shows at once.
            handler!!.postDelayed(tick as Runnable, 0)
        }

        fun stop() {
            tick?.let { handler?.removeCallbacks(it) }
        }
    }

    /**
     * Asks for a new code for the session's signup model. It maps failures to the same messages
     * and dialog as the check does.
     */
    private fun sendCertCode(){
        requestSmsCertCode.executeWith(RequestSmsCertCode.Request(AppSession.getInstance().signupUserModel)) {
            it.fold({
                if (it is ScreenState.ScreenEmpty) {
                    DimenUtil.showMessage(requireContext(), resources.getString(R.string.profile_SMS_recheck_code))
                } else if (it is ScreenState.ScreenMain) {
                    DimenUtil.showMessage(requireContext(), resources.getString(R.string.profile_SMS_code_expired))
                } else if (it is ScreenState.ScreenLoading) {
                    val smsLimitDialog = BasicDialogBuilder.createOneBtn(requireContext(), resources.getString(R.string.profile_SMS_dialog_limit_info))
                    smsLimitDialog.show()
                } else {
                    handleFailure(it)
                }
            }, {
                // On success, resend is disabled again until the new countdown ends.
                binding?.let { v ->
                    v.smsCheckResendBtn.setEnabled(false)
                }
                // The reset is needed because the earlier countdown has brought remainingMillis
                // down to zero. Without it, start would go straight to the reset branch.
                timer.remainingMillis = timeoutMillis
                timer.start()
            })
        }
    }
}
