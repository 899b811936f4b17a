/*
 * Drives a selfie review screen from view-model state: each observed state sets the button or the
 * status text, a passed state restarts at the intro, and failures go to the overridden
 * handleFailure. The camera is started through a launcher registered when the activity is built,
 * and the uri it returns is handed to the view model for upload. viewModel.self.onCreate starts
 * the flow once the observers are in place.
 */
package com.weltalio.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import account.auth.SignUpReviewViewModel
import account.state.UploadFailureException
import app.ui.binding.SignupReviewBinding
import com.honey.yeobo.R
import extension.observe
import extension.observeFailure
import kr.co.weltalio.amasia.account.IntroActivity
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder

/**
 * The sign-up selfie review: shows the review status and lets the member take a selfie with
 * BasicCameraActivity and submit it. Once the review has passed, the intro logs in again and
 * opens the app.
 */
class SignUpReviewActivity : BaseActivity() {

    private val binding: SignupReviewBinding by lazy {
        SignupReviewBinding.inflate(layoutInflater)
    }

    private lateinit var viewModel: SignUpReviewViewModel

    /**
     * Registered as a field so it exists before the activity starts, which the activity result API
     * requires.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.getParcelableExtra<Uri>("savedUri")
        // A cancelled camera, or a result without the savedUri extra, uploads nothing and leaves
        // the status as it was.
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            viewModel.selfAlias.uploadReviewImage(uri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[SignUpReviewViewModel::class.java]

        with(binding) {
            header.setTitle(getString(R.string.signupreview_title))
            header.setBackButton { finish() }
            explainTextView01.setText(R.string.signupreview_explain)
            button.setTitle(getString(R.string.signupreview_button_submit))
            button.setOnClickListener {
                cameraLauncher.launch(Intent(this@SignUpReviewActivity, BasicCameraActivity::class.java))
            }
        }

        observe(viewModel.self.buttonState) { binding.button.applyState(it) }
        observe(viewModel.self.waitingState) {
            binding.explainTextView02.setText(R.string.signupreview_status_waiting)
        }
        observe(viewModel.self.inReviewState) {
            binding.explainTextView02.setText(R.string.signupreview_status_in_review)
        }
        observe(viewModel.self.passedState) { openApp() }
        observeFailure(viewModel.failure, ::handleFailure)

        // Runs after all observers are attached, so each state it reports has a handler here.
        viewModel.self.onCreate()
    }

    /**
     * A rejected selfie can be taken again; a blocked member can only leave.
     */
    override fun handleFailure(e: Exception?) {
        // Any other exception, including null, goes to the base handling; ReviewPending only
        // switches the status text, as inReviewState does.
        when (e) {
            is UploadFailureException.ReviewResultIsReject -> {
                BasicDialogBuilder.createOneBtn(this, e.alertTitle, e.alertMessage).show()
            }
            is UploadFailureException.ReviewResultIsBlock -> {
                BasicDialogBuilder.createOneBtn(this, e.alertTitle, e.alertMessage)
                    .setOKBtnClickListener { finish() }
                    .show()
            }
            is UploadFailureException.ReviewPending -> {
                binding.explainTextView02.setText(R.string.signupreview_status_in_review)
            }
            else -> super.handleFailure(e)
        }
    }

    private fun openApp() {
        val intent = Intent(this, IntroActivity::class.java)
        // NEW_TASK with CLEAR_TASK drops this screen and everything under it, so the intro starts
        // a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }
}
