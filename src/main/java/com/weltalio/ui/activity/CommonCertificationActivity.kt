package com.weltalio.ui.activity

import account.auth.CertViewModel
import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.CommonCertificationBinding
import com.weltalio.ui.common.DefaultButton
import extension.failure
import extension.observe
import util.onTextChanged

/**
 * Identity check by phone or email, opened from the web view: the first press of the button asks
 * the server for a code, a press with a code typed verifies it, and a verified code closes the
 * screen with RESULT_OK.
 */
class CommonCertificationActivity : BaseActivity() {

    private lateinit var binding: CommonCertificationBinding

    private lateinit var viewModel: CertViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = CommonCertificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, viewModelFactory)[CertViewModel::class.java]

        val phone = binding.inputCellPhone.root as EditText
        val code = binding.inputCertCode.root as EditText
        phone.onTextChanged { viewModel.inputView.setPhoneNumber(it) }
        code.onTextChanged { viewModel.inputView.setCertCode(it) }
        binding.submitButton.applyState(DefaultButton.ButtonState.Normal)
        binding.submitButton.setOnClickListener {
            if (code.text.isNullOrEmpty()) viewModel.inputView.requestCode() else viewModel.inputView.verifyCode()
        }
        observe(viewModel.actionView.verifySuccess) {
            setResult(RESULT_OK)
            finish()
        }
        failure(viewModel.failure) { handleFailure(it) }
    }
}
