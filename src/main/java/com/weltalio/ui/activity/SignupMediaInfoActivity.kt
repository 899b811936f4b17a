/*
 * Runs the signup media step by wiring taps to SignupViewModel's input side and observing its
 * output values to update the screen, play a greeting preview and choose the next screen. onCreate
 * must get the view model and register every observer before bindClickListeners and
 * inputViewModel.onCreate run, because the click handlers read the lateinit viewModel. A gender
 * emission picks the exit: MALE fetches subscriptions first and moves on only on success, and any
 * other value moves on at once. voicePlayer is the one preview player shared by the observers;
 * each new saved greeting replaces it, and completion or onDestroy releases it.
 */
package com.weltalio.ui.activity

import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import java.io.IOException
import com.honey.yeobo.R
import com.weltalio.EventLogger
import com.weltalio.ui.common.DefaultButton
import app.config.AppInfo
import app.ui.binding.SignupMediaInfoBinding
import kr.co.weltalio.amasia.account.SignupIdentificationGuideActivity
import kr.co.weltalio.amasia.common.publish.SubscriptionManager
import kr.co.weltalio.amasia.main.MainActivity
import kr.co.weltalio.amasia.util.Gender
import kr.co.weltalio.amasia.util.Grade
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder
import app.model.ScreenName
import session.AppSession
import app.log.ScreenTracker
import extension.failure
import extension.observe
import account.auth.SignupViewModel

class SignupMediaInfoActivity : BaseActivity() {
    private val bindingLazy = lazy { SignupMediaInfoBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    /**
     * Assigned at the end of the ViewModelProvider run block in onCreate, so reading it any
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SignupViewModel
    // 보이스프로필 미리듣기 MediaPlayer
    private var voicePlayer: android.media.MediaPlayer? = null

    /**
     * Every handler except onRecordProfileClick goes through viewModel.inputViewModel, so this has
     * to run after viewModel is assigned.
     */
    private fun bindClickListeners() {
        binding.profileHolder.setOnClickListener(this::onRecordVoiceClick)
        binding.profileImgEditButton.setOnClickListener(this::onRecordVoiceAltClick)
        binding.recordView.setOnClickListener(this::onRecordProfileClick)
        binding.nextButton.setTitle(getString(R.string.next))
        binding.nextButton.setOnClickListener(this::onNextClick)
        binding.voicePlayView.setOnClickListener(this::onSkipClick)
        binding.voiceDeleteView.setOnClickListener(this::onLaterClick)
    }

    private fun onRecordVoiceClick(v: View) {
        viewModel.inputViewModel.notifyFinished()
    }

    private fun onRecordVoiceAltClick(v: View) {
        viewModel.inputViewModel.notifyFinished()
    }

    private fun onRecordProfileClick(v: View) {
        startActivity(Intent(this, RecordVoiceProfileActivity::class.java))
    }

    /**
     * Taps are ignored unless the button is Normal; the hasImage observer sets it to Normal for
     * true and Disable for false.
     */
    private fun onNextClick(v: View) {
        if (binding.nextButton.state == DefaultButton.ButtonState.Normal) {
            viewModel.inputViewModel.submitSignup()
        }
    }

    private fun onSkipClick(v: View) {
        viewModel.inputViewModel.saveGreeting()
    }

    private fun onLaterClick(v: View) {
        viewModel.inputViewModel.resetGreeting()
    }

    /**
     * A logged-in user whose userInfo.isCert is false goes to SignupIdentificationGuideActivity
     * with this screen left on the stack; every other case opens MainActivity with
     * fromRegister=true.
     */
    private fun navigateToMain() {
        EventLogger.trackSignupF()

        if(AppInfo.isLoggedIn) {
            if(!AppSession.current().userInfo.isCert) {
                startActivity(Intent(applicationContext, SignupIdentificationGuideActivity::class.java))
            } else {
                val i = Intent(applicationContext, MainActivity::class.java)
                i.putExtra("fromRegister", true)
                // NEW_TASK combined with CLEAR_TASK finishes every activity already in the task,
                // so Back cannot return to signup.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                startActivity(i)
            }
        } else {
            val i = Intent(applicationContext, MainActivity::class.java)
            i.putExtra("fromRegister", true)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            startActivity(i)
        }
    }

    /**
     * Uses the same routing as navigateToMain, but only from inside the fetchSubscribes success
     * callback.
     */
    private fun publishAndNavigate() {
        EventLogger.trackSignupM()

        // Navigation waits for a successful publish. On failure nothing happens and the user stays
        // here. Each call fetches the subscriptions again.
        SubscriptionManager.getInstance().fetchSubscribes(object : SubscriptionManager.SubscribeCallback {
            override fun onSuccess() {
                if(AppInfo.isLoggedIn) {
                    if(!AppSession.current().userInfo.isCert) {
                        startActivity(Intent(applicationContext, SignupIdentificationGuideActivity::class.java))
                    } else {
                        val i = Intent(applicationContext, MainActivity::class.java)
                        i.putExtra("fromRegister", true)
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                        startActivity(i)
                    }
                } else {
                    val i = Intent(applicationContext, MainActivity::class.java)
                    i.putExtra("fromRegister", true)
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                    startActivity(i)
                }
            }

            override fun onFailure() {
            }
        })
    }

    /**
     * Shown for each finishEvent; its single OK button opens RegisterProfileActivity.
     */
    private fun showGovNoticeDialog() {
        BasicDialogBuilder
            .createOneBtn(this, getString(R.string.dialog_content_gov_notice))
            .setOKBtnClickListener(this::goToRegisterProfile)
            .show()
    }

    private fun goToRegisterProfile(v: View) {
        startActivity(Intent(this, RegisterProfileActivity::class.java))
    }

    /**
     * Hides any progress dialog the loading observer showed, then shows the same generic signup
     * failure message whatever e is.
     */
    override fun handleFailure(e: Exception?) {
        super.handleFailure(e)

        hideProgressDialog()
        BasicDialogBuilder
            .createOneBtn(this, getString(R.string.signup_error_message_failed))
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        appComponent.inject(this)

        ViewModelProvider(this, viewModelFactory).get(SignupViewModel::class.java).run {
            observe(outputViewModel.profileImageUrl) {
                binding.gradeImageView.showGrade(it, Grade.GRADE5)
            }

            // Null emissions are skipped; MALE goes through publishAndNavigate, and any other
            // value goes straight to navigateToMain.
            observe(outputViewModel.gender) { gender ->
                gender?.let {
                    if (it == Gender.MALE) {
                        publishAndNavigate()
                    } else {
                        navigateToMain()
                    }
                }
            }

            observe(outputViewModel.finishEvent) {
                showGovNoticeDialog()
            }

            // A non-null greeting swaps the mic and plus icons for the delete and play controls;
            // null brings the icons back.
            observe(outputViewModel.voiceGreeting) {
                it?.let {
                    binding.voiceMicView.visibility = View.GONE
                    binding.voicePlusView.visibility = View.GONE
                    binding.voiceDeleteView.visibility = View.VISIBLE
                    binding.voicePlayView.visibility = View.VISIBLE
                } ?: run {
                    binding.voiceMicView.visibility = View.VISIBLE
                    binding.voicePlusView.visibility = View.VISIBLE
                    binding.voiceDeleteView.visibility = View.GONE
                    binding.voicePlayView.visibility = View.GONE
                }
            }

            // 보이스프로필 미리듣기
            observe(outputViewModel.savedGreeting) { voiceGreeting ->
                voiceGreeting?.let {
                    // prepareAsync() loads the data source at the URL in the background, and
                    // playback starts from the prepared listener.
                    voicePlayer?.release()
                    voicePlayer = null
                    // The previous player has just been released and cleared, so at most one
                    // preview is held at a time.
                    val mediaPlayer = MediaPlayer()
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    // If setDataSource throws IOException, the new player is released and the
                    // preview is dropped, leaving voicePlayer null.
                    try {
                        mediaPlayer.setDataSource(it.url)
                        mediaPlayer.prepareAsync()
                    } catch (e: IOException) {
                        mediaPlayer.release()
                        return@let
                    }
                    mediaPlayer.setOnPreparedListener {
                        mediaPlayer.start()
                    }
                    // On completion the player releases itself and clears the field, so onDestroy
                    // and the next preview never touch a released instance.
                    mediaPlayer.setOnCompletionListener {
                        mediaPlayer.release()
                        voicePlayer = null
                    }
                    voicePlayer = mediaPlayer
                }
            }

            // 보이스프로필 미리듣기 삭제
            observe(outputViewModel.greetingEvent) {
                // isPlaying and stop throw IllegalStateException when the player is in an invalid
                // state; the catch swallows it, and in that case release is skipped.
                voicePlayer?.let {
                    try {
                        if (it.isPlaying) {
                            it.stop()
                        }
                        it.release()
                    } catch (illegalStateException: IllegalStateException) {
                        // 상태 오류는 무시
                    }
                }
            }

            // Null is ignored; true enables the next button and false disables it.
            observe(outputViewModel.hasImage) {
                it?.let { hasImage ->
                    if (hasImage) {
                        binding.nextButton.applyState(DefaultButton.ButtonState.Normal)
                    } else {
                        binding.nextButton.applyState(DefaultButton.ButtonState.Disable)
                    }
                }
            }

            // True shows the progress dialog, false hides it, and null changes nothing.
            observe(outputViewModel.loading) {
                it?.let {
                    if(it) {
                        showProgressDialog()
                    } else {
                        hideProgressDialog()
                    }
                }
            }

            // Sends the view model's failure stream to handleFailure.
            failure(failure, this@SignupMediaInfoActivity::handleFailure)

            this@SignupMediaInfoActivity.viewModel = this
        }

        bindClickListeners()
        // Runs after the observers and listeners are in place, so anything it emits right away
        // reaches them.
        viewModel.inputViewModel.onCreate()
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view on every resume, including returns from screens this one opened.
        viewModel.inputViewModel.onResume()
        ScreenTracker.logScreenView(ScreenName.SIGNUP_MEDIA)
    }

    /**
     * Releases the preview player before super so playback cannot continue after the activity is
     * gone.
     */
    override fun onDestroy() {
        voicePlayer?.release()
        voicePlayer = null
        super.onDestroy()
    }
}
