/*
 * Runs the signup terms screen: seven agreement rows, an agree-all toggle and a next button.
 * Checkbox and title taps are forwarded to viewModel.settingView. The activity reacts to the view
 * model's LiveData by opening terms pages in WebViewActivity, enabling or disabling the button,
 * syncing row checkboxes and the agree-all toggle, loading summary images, and moving to
 * SignupInfoActivity after checkCanUse succeeds. The two dropout failures end in a dialog that
 * closes the screen. bindViews runs before the view model exists, so its listeners reach the model
 * only when fired.
 */
package com.weltalio.feature.signup.agreement

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import account.state.DropoutException
import app.ui.binding.SignupAgreementBinding
import com.bumptech.glide.Glide
import com.honey.yeobo.R
import com.weltalio.ui.activity.BaseActivity
import com.weltalio.ui.activity.WebViewActivity
import com.weltalio.ui.common.DefaultButton
import app.log.LiveDataObserver
import app.log.ScreenTracker
import app.device.DeviceSettingViewModel
import kr.co.weltalio.amasia.account.SignupInfoActivity
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder
import app.model.ScreenName
import app.model.TermsPage

class SignupAgreementActivity : BaseActivity() {

    private val binding by lazy { SignupAgreementBinding.inflate(layoutInflater) }

    /**
     * Holds every row in order, so a switch event can set all seven checkboxes in one pass.
     */
    private val agreementItems by lazy {
        listOf(
            binding.agreeArea01,
            binding.agreeArea02,
            binding.agreeArea03,
            binding.agreeArea04,
            binding.agreeArea05,
            binding.agreeArea06,
            binding.agreeArea07
        )
    }

    /**
     * Assigned only at the end of onCreate. Listeners from bindViews read it when they fire, so
     * they must not fire before that assignment.
     */
    lateinit var viewModel: DeviceSettingViewModel

    /**
     * Dropout failures, whether still waiting out the rejoin period or forced out, block signup
     * with a dialog. Any other exception keeps the base handling.
     */
    override fun handleFailure(e: Exception?) {
        when (e) {
            is DropoutException.RemainWaitTime -> {
                showDialog(getString(R.string.signup_15days))
            }
            is DropoutException.ForceDropout -> {
                showDialog(getString(R.string.signup_forced_withraw))
            }
            else -> {
                super.handleFailure(e)
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so its OK button is the only way out, and it closes this
     * screen.
     */
    private fun showDialog(message: String) {
        BasicDialogBuilder.createOneBtn(this, message)
            .apply {
                setOKBtnClickListener {
                    finish()
                }

                setCancelable(false)
            }.show()
    }

    private fun bindViews() {
        binding.explainTextView01.setText(R.string.signupagreemt_explain01)
        binding.explainTextView02.setText(R.string.signupagreemt_explain02)

        binding.agreeTextView.setText(R.string.signupagreemt_button_title01)
        // setAllChecked lets the view model answer through switchLiveData, which sets each row's
        // checkbox.
        binding.allAgreeButton.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.settingView.setAllChecked(isChecked)
        }
        binding.allAgreeButtonArea.setOnClickListener {
            val newBoolean = !binding.allAgreeButton.isChecked
            binding.allAgreeButton.isChecked = newBoolean
            viewModel.settingView.setAllChecked(newBoolean)
        }
        // Row one has no title click, so it opens no terms page. Like rows two to five, its
        // checkbox reports through onOptionChanged.
        binding.agreeArea01.apply {
            decoImageView.setVisibility(View.INVISIBLE)
            titleTextView.setText(R.string.signupagreemt_title01)
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                viewModel.settingView.onOptionChanged(isChecked)
            }
        }
        binding.agreeArea02.apply {
            titleTextView.setText(R.string.signupagreemt_title02)
            // The chosen TermsPage comes back through typeLiveData, which opens it in
            // WebViewActivity.
            titleTextView.setOnClickListener {
                viewModel.settingView.setSelectedType(TermsPage.이용약관)
            }
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                viewModel.settingView.onOptionChanged(isChecked)
            }
        }
        binding.agreeArea03.apply {
            titleTextView.setText(R.string.signupagreemt_title03)
            titleTextView.setOnClickListener {
                viewModel.settingView.setSelectedType(TermsPage.개인정보_처리방법)
            }
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                viewModel.settingView.onOptionChanged(isChecked)
            }
        }
        binding.agreeArea04.apply {
            titleTextView.setText(R.string.signupagreemt_title04)
            titleTextView.setOnClickListener {
                viewModel.settingView.setSelectedType(TermsPage.위치정보)
            }
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                viewModel.settingView.onOptionChanged(isChecked)
            }
        }
        binding.agreeArea05.apply {
            titleTextView.setText(R.string.signupagreemt_title05)
            titleTextView.setOnClickListener {
                viewModel.settingView.setSelectedType(TermsPage.개인정보_수집동의)
            }
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                viewModel.settingView.onOptionChanged(isChecked)
            }
        }
        binding.agreeArea06.apply {
            titleTextView.setText(R.string.signupagreemt_title06)
            titleTextView.setOnClickListener {
                viewModel.settingView.setSelectedType(TermsPage.개인정보_수집동의_선택)
            }
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                // No action for this item
            }
        }
        binding.agreeArea07.apply {
            titleTextView.setText(R.string.signupagreemt_title07)
            titleTextView.setOnClickListener {
                viewModel.settingView.setSelectedType(TermsPage.마케팅)
            }
            // Only row seven reports as a marketing consent instead of an option.
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                viewModel.settingView.onMarketingChanged(isChecked)
            }
        }
        binding.submitButton.run {
            setTitle(getString(R.string.next))
            setOnClickListener {
                // Taps on a disabled button are ignored. The progress dialog shown here is hidden
                // by the success observer.
                if (state == DefaultButton.ButtonState.Normal) {
                    showProgressDialog()
                    viewModel.settingView.checkCanUse()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Injection runs before viewModelFactory is read below.
        appComponent.inject(this)

        bindViews()

        // The observers below capture this local, and the field is set only after all of them are
        // registered.
        val viewModel =
            ViewModelProvider(this, viewModelFactory).get(DeviceSettingViewModel::class.java)

        LiveDataObserver.observe(this, viewModel.settingActions.typeLiveData) { type ->
            type ?: return@observe
            // Null page values are skipped. The page title and URL travel as extras to the web
            // view.
            Intent(this, WebViewActivity::class.java).run {
                putExtra("HEADER_TITLE_INTENT_KEY", type.title)
                putExtra("Go_TO_URL_INTENT_KEY", type.url)

                startActivity(this)
            }
        }

        LiveDataObserver.observe(this, viewModel.settingActions.toggleLiveData) { hasAgree ->
            hasAgree ?: return@observe
            // true makes the button Normal and clickable, false makes it Disable.
            if (hasAgree) {
                binding.submitButton.run {
                    applyState(DefaultButton.ButtonState.Normal)
                }
            } else {
                binding.submitButton.run {
                    applyState(DefaultButton.ButtonState.Disable)
                }
            }
        }

        LiveDataObserver.observe(this, viewModel.settingActions.switchLiveData) { checked ->
            checked ?: return@observe
            // Each checkbox whose state changes fires its own listener, so rows one to five call
            // onOptionChanged and row seven calls onMarketingChanged.
            agreementItems.forEach {
                it.checkbox.isChecked = checked
            }
        }

        // finish removes this screen so that back from signup info does not return to it.
        LiveDataObserver.observe(this, viewModel.settingActions.successLiveData) {
            hideProgressDialog()
            intent = Intent(baseContext, SignupInfoActivity::class.java)
            startActivity(intent)
            finish()
        }

        LiveDataObserver.observe(this, viewModel.settingActions.resetLiveData) { checked ->
            checked ?: return@observe
            binding.allAgreeButton.isChecked = checked
        }

        // Each of the three summary observers loads its URL with Glide into its own image view.
        LiveDataObserver.observe(this, viewModel.settingActions.termsSummary) { imageUrl ->
            Glide.with(this)
                .load(imageUrl)
                .into(binding.extraInfoImageView)
        }

        LiveDataObserver.observe(this, viewModel.settingActions.marketingSummary) { imageUrl ->
            Glide.with(this)
                .load(imageUrl)
                .into(binding.extraMarketingInfoImageView)
        }

        LiveDataObserver.observe(this, viewModel.settingActions.termsOptSummary) { imageUrl ->
            Glide.with(this)
                .load(imageUrl)
                .into(binding.extraChoiceInfoImageView)
        }

        // View model failures go to handleFailure above, where the dropout cases are caught.
        LiveDataObserver.failure(this, viewModel.failure, ::handleFailure)

        this.viewModel = viewModel
        // Called last, so every observer is already in place when the view model starts.
        this.viewModel.settingView.onCreate()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from a terms page logs the screen again.
        ScreenTracker.logScreenView(ScreenName.SIGNUP_AGREEMENT)
    }

}
