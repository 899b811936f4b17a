package com.weltalio.ui.activity

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import account.auth.ProfileImageViewModel
import extension.failure
import extension.observe

/**
 * Signup step that picks the profile images and uploads them: the first is the main image, the
 * rest the backgrounds. The urls go to AppSession.exchanger for the signup screen it returns to.
 */
class RegisterProfileActivity : BaseActivity() {

    lateinit var viewModel: ProfileImageViewModel

    // The upload needs a main image and at least one background (hasMultipleImages).
    private val picker = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.size < 2) finish() else viewModel.run {
            setImagePaths(uris)
            uiView.startUpload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)

        viewModel = ViewModelProvider(this, viewModelFactory)[ProfileImageViewModel::class.java]
        observe(viewModel.actions.loading) { showProgressDialog() }
        observe(viewModel.actions.uploadDone) { hideProgressDialog(); finish() }
        observe(viewModel.actions.uploadFailed) { finish() }
        failure(viewModel.failure, ::handleFailure)

        if (savedInstanceState == null) picker.launch("image/*")
    }
}
