/*
 * Runs a sign-up screen where the user records a voice greeting and then moves on. onCreate
 * inflates the binding, injects dependencies, asks for the microphone permission, wires the
 * buttons and then subscribes to VoiceGreetingViewModel. Clicks go to the view model through
 * selfInterface, and its results come back through selfInterface2 to drive the mic icon, the redo
 * button, the status text and the submit button. A value on the gender stream ends the screen:
 * MALE first waits for a subscription fetch, while any other value navigates and finishes at once.
 * Failures from the view model go to handleFailure.
 */
package com.weltalio.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.honey.yeobo.R
import com.weltalio.EventLogger
import app.config.AppInfo
import app.log.ScreenTracker
import extension.observe
import extension.observeFailure
import app.ui.binding.RecordVoiceProfileBinding
import account.state.SignupException
import account.state.UploadFailureException
import kr.co.weltalio.amasia.account.SignupIdentificationGuideActivity
import kr.co.weltalio.amasia.common.publish.SubscriptionManager
import kr.co.weltalio.amasia.main.MainActivity
import kr.co.weltalio.amasia.util.Gender
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder
import app.model.RecordState
import app.model.ScreenName
import session.AppSession
import account.auth.VoiceGreetingViewModel
import util.DimenUtil
import java.util.Locale

class RecordVoiceProfileActivity : BaseActivity() {

    /**
     * Assigned only as the last step of onCreate. The click listeners from initViews and
     * onPermissionResult read it when they run, which is after onCreate has returned.
     */
    lateinit var viewModel: VoiceGreetingViewModel

    private val binding: RecordVoiceProfileBinding by lazy {
        RecordVoiceProfileBinding.inflate(layoutInflater)
    }

    /**
     * registerForActivityResult has to be called before the activity is started, so this is a
     * property initializer. When the permission is granted, onPermissionResult starts recording.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        onPermissionResult(granted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        appComponent.inject(this)

        // 녹음 권한 동의 요청
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 0)
        }

        initViews()

        val voiceViewModel = ViewModelProvider(this, viewModelFactory)[VoiceGreetingViewModel::class.java]

        // Null states are ignored, so the play button keeps its last icon.
        observe(voiceViewModel.selfInterface2.recordingState) {
            it?.let(::setRecordIcon)
        }

        // A null value is treated like false and hides the redo button.
        observe(voiceViewModel.selfInterface2.recordingActive) {
            it?.let {
                if (it) showPlayButton() else hidePlayButton()
            } ?: hidePlayButton()
        }

        observe(voiceViewModel.selfInterface2.buttonState) { state ->
            state?.let {
                binding.submitButton.applyState(it)
            }
        }

        // The time is in milliseconds, and a negative value means nothing has been recorded yet.
        // Otherwise only whole seconds are shown: 7500 becomes "00:07". Locale.US keeps the digits
        // ASCII.
        observe(voiceViewModel.selfInterface2.recordingTime) {
            it?.let { time ->
                if (time < 0) {
                    binding.statusTextView.text = getString(R.string.recordvoice_content_explain03)
                } else {
                    binding.statusTextView.text = String.format(Locale.US, "00:%02d", time / 1000)
                }
            }
        }

        observe(voiceViewModel.selfInterface2.voiceGreeting) {
        }

        observe(voiceViewModel.selfInterface2.gender) {
            it?.let {
                if (it == Gender.MALE) {
                    navigateToNextScreenAsync()
                } else {
                    navigateToNextScreen()
                    finish()
                }
                // For other genders finish() runs right after navigation. For MALE the next screen is
                // opened later from the subscription callback, which then finishes this activity.
            }
        }

        observeFailure(voiceViewModel.failure, ::handleFailure)

        viewModel = voiceViewModel
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.logScreenView(ScreenName.SIGNUP_RECORD_VOICE)
    }

    private fun initViews() {
        // The header button calls submitSignup, while the submit button below calls
        // submitRecording.
        binding.header.setTextButton(getString(R.string.recordvoice_header_right_title)) {
            viewModel.selfInterface.submitSignup()
        }

        binding.submitButton.setOnClickListener {
            viewModel.selfInterface.submitRecording()
        }
        binding.redoButton.setOnClickListener {
            viewModel.selfInterface.reset()
        }
        // Without the permission, the tap launches the request, shows a toast and returns. If the
        // user then grants it, onPermissionResult toggles recording, so the tap still takes
        // effect.
        binding.playButton.setOnClickListener {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                DimenUtil.showToast(this, getString(R.string.permission_denied_external_storage))
                return@setOnClickListener
            }
            viewModel.selfInterface.toggleRecording()
        }
    }

    private fun hidePlayButton() {
        binding.redoButton.visibility = View.INVISIBLE
    }

    private fun showPlayButton() {
        binding.redoButton.visibility = View.VISIBLE
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) viewModel.selfInterface.toggleRecording()
    }

    /**
     * Each icon shows the action the next tap performs. For example, while RECORDING the button
     * shows stop. Any other state leaves the icon unchanged.
     */
    private fun setRecordIcon(state: RecordState) {
        when (state) {
            RecordState.READY -> binding.playButton.setImageResource(R.drawable.icon_circle_mic)
            RecordState.RECORDING -> binding.playButton.setImageResource(R.drawable.icon_circle_stop)
            RecordState.STOP -> binding.playButton.setImageResource(R.drawable.icon_circle_play)
            RecordState.PLAY -> binding.playButton.setImageResource(R.drawable.icon_circle_pause)
            else -> {}
        }
    }

    /**
     * This is the same branching as onSuccess in navigateToNextScreenAsync, so changes must be
     * made to both. The caller finishes this activity afterwards.
     */
    private fun navigateToNextScreen() {
        // 로깅
        EventLogger.trackSignupF()

        // 로그인 상태에 따라 분기
        if (AppInfo.isLoggedIn) {
            // A logged-in user who is not certified goes to the identification guide without
            // clearing the task.
            if (!AppSession.get().profile.isCert) {
                // 본인인증이 안되어 있으면, 인증 페이지로 이동
                startActivity(Intent(applicationContext, SignupIdentificationGuideActivity::class.java))
            } else {
                // 본인인증이 되어 있으면 메인으로 이동
                val main = Intent(applicationContext, MainActivity::class.java)
                main.putExtra("fromRegister", true)
                // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to the
                // sign-up screens.
                main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(main)
            }
        } else {
            val main = Intent(applicationContext, MainActivity::class.java)
            main.putExtra("fromRegister", true)
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(main)
        }
    }

    /**
     * MALE users reach this path. Navigation waits until the subscription fetch reports back, and
     * the activity stays open until then.
     */
    private fun navigateToNextScreenAsync() {
        // 로깅
        EventLogger.trackSignupM()

        // 구독하고 다음 activity 이동
        SubscriptionManager.getInstance().fetchSubscribes(object: SubscriptionManager.SubscribeCallback {
            override fun onSuccess() {
                // 로그인 상태에 따라 분기
                if (AppInfo.isLoggedIn) {
                    if (!AppSession.get().profile.isCert) {
                        // 본인인증이 안되어 있으면, 인증 페이지로 이동
                        startActivity(Intent(applicationContext, SignupIdentificationGuideActivity::class.java))
                    } else {
                        // 본인인증이 되어 있으면 메인으로 이동
                        val main = Intent(applicationContext, MainActivity::class.java)
                        main.putExtra("fromRegister", true)
                        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(main)
                    }
                } else {
                    val main = Intent(applicationContext, MainActivity::class.java)
                    main.putExtra("fromRegister", true)
                    main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(main)
                }
                // finish runs after startActivity here because this activity is not finished by
                // the gender observer on this path.
                finish()
            }

            override fun onFailure() {
                // Sign-up is done; a failed fetch leaves the list empty, and the next screen opens
                // all the same.
                onSuccess()
            }
        })
    }

    /**
     * The progress dialog is hidden for every failure. The exception is matched with ==, so only
     * these exact values take the first two branches.
     */
    override fun handleFailure(e: Exception?) {
        hideProgressDialog()
        // SignupIdle shows a too-short toast and keeps the user on this screen to record again.
        if (e == SignupException.SignupIdle) {
            DimenUtil.showToast(this, getString(R.string.chat_room_voice_too_short))
        } else if (e == UploadFailureException.ReviewCancelled) {
            // ReviewCancelled replaces this screen with the review screen. Every other failure
            // shows a one-button error dialog.
            startActivity(Intent(this, SignUpReviewActivity::class.java))
            finish()
        } else {
            BasicDialogBuilder.createOneBtn(this, getString(R.string.signup_error_message_failed)).show()
        }
    }
}
