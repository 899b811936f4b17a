/*
 * Runs the login screen. Each edit of the id and password fields goes to the LoginViewModel's
 * loginActions, and LiveData from profileActions switches the login button on or off and shows or
 * hides the clear and show-password controls. Pressing login shows a progress dialog and calls
 * login(). The outcome comes back either through the logoutEventState observer, which chooses the
 * next screen from AppInfo and AppSession, or through handleFailure, which maps
 * AccountBlockException subtypes to messages, dialogs or restriction screens. Both paths hide the
 * progress dialog first.
 */
package com.weltalio.ui

import account.auth.LoginViewModel
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config.ApiUrls
import app.log.LiveDataObserver
import app.log.ScreenTracker
import app.model.ScreenName
import app.pref.AppPrefs
import app.ui.binding.LoginActivityBinding
import account.state.AccountBlockException
import session.AppSession
import com.honey.yeobo.R
import com.weltalio.ui.activity.BaseActivity
import com.weltalio.ui.activity.FindVerifyActivity
import com.weltalio.ui.activity.WebViewActivity
import com.weltalio.ui.common.DefaultButton
import app.config.AppInfo
import javax.inject.Inject
import kr.co.weltalio.amasia.account.SignupIdentificationGuideActivity
import kr.co.weltalio.amasia.account.UsageRestrictionActivity
import kr.co.weltalio.amasia.main.MainActivity
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder
import util.DimenUtil
import util.onTextChanged

class LoginActivity : BaseActivity() {
    /**
     * The binding is inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding: LoginActivityBinding by lazy {
        LoginActivityBinding.inflate(layoutInflater)
    }

    /**
     * This is assigned in setupObservers, and the listeners set in setupEvents dereference it, so
     * setupObservers must run first.
     */
    lateinit var viewModel: LoginViewModel

    @Inject
    lateinit var appPref: AppPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that injected fields, such as appPref, are set
        // before anything below reads them.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // This order matters: setupEvents' listeners use viewModel, which only exists once
        // setupObservers has run.
        setupObservers()
        setupEvents()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen logs another view.
        ScreenTracker.logScreenView(ScreenName.LOGIN)
    }

    private fun setupObservers() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(LoginViewModel::class.java)

        LiveDataObserver.observe(
            this,
            viewModel.profileActions.loginEnabled
        ) {
            // A null value is ignored and the button keeps its current state.
            if (it != null) {
                val state = if (it) DefaultButton.ButtonState.Normal else DefaultButton.ButtonState.Disable
                binding.loginButton.applyState(state)
            }
        }

        LiveDataObserver.observe(
            this,
            viewModel.profileActions.logoutEventState) {
            // This dismisses the dialog shown by the login click.
            hideProgressDialog()
            // If logged in and certified, go to MainActivity. If logged in but not certified, go
            // to the identification guide. If not logged in, go to MainActivity as well.
            if(AppInfo.isLoggedIn) {
                if(AppSession.get().info.isCert) {
                    val intent = Intent(applicationContext, MainActivity::class.java)
                    // Clearing the task means Back from MainActivity cannot return to this login
                    // screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } else {
                    // No flags are set and there is no finish here, so the login screen stays
                    // under the guide on the back stack.
                    startActivity(Intent(applicationContext, SignupIdentificationGuideActivity::class.java))
                }
            } else {
                val intent = Intent(applicationContext, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }

        LiveDataObserver.observe(
            this,
            viewModel.profileActions.idValidState
        ) {
            // `it == true` treats null as false. INVISIBLE rather than GONE keeps the button's
            // layout space.
            binding.deleteIdButton.visibility = if (it == true) View.VISIBLE else View.INVISIBLE
            // The label is looked up by id on each change and copies the button's visibility.
            binding.root.findViewById<View>(R.id.bt_delete_id_label).visibility = binding.deleteIdButton.visibility
        }

        LiveDataObserver.observe(
            this,
            viewModel.profileActions.passwordValidState
        ) {
            binding.deletePwdButton.visibility = if (it == true) View.VISIBLE else View.INVISIBLE
            binding.root.findViewById<View>(R.id.bt_delete_pwd_label).visibility = binding.deletePwdButton.visibility
            // The show-password checkbox follows the same valid-password state as the delete
            // button.
            binding.passwordShowCheckBox.visibility = if (it == true) View.VISIBLE else View.INVISIBLE
        }

        LiveDataObserver.failure(
            this,
            viewModel.failure,
            this::handleFailure
        )
    }

    override fun handleFailure(e: Exception?) {
        // The dialog is hidden first so that no branch below leaves it on screen.
        hideProgressDialog()

        // Subtypes are tested in order and the first match wins.
        if (e is AccountBlockException.NoData) {

            binding.inputPasswordErrorTextView.setText(R.string.login_fail_notice)
            DimenUtil.showToast(this, getString(R.string.withdraw))

        } else if (e is AccountBlockException.UnlimitedBlock){
            // 무기한 정지
            val intent = Intent(this, UsageRestrictionActivity::class.java)
            // The suspension model goes along as an extra, and finish removes the login screen so
            // Back does not return to it.
            intent.putExtra("INTENT_SUSPENDED_INFO", e.suspendedModel)
            startActivity(intent)
            finish()
        } else if(e is AccountBlockException.LimitedBlock) {
            // 기한 정지
            val intent = Intent(this, UsageRestrictionActivity::class.java)
            intent.putExtra("INTENT_SUSPENDED_INFO", e.suspendedModel)
            startActivity(intent)
            finish()
        } else if(e is AccountBlockException.AccountBlockNone) {
            // 팝업 유정보 안맞음

            val builder = BasicDialogBuilder.createTwoBtn(
                this,
                "WARNING",
                getString(R.string.login_dialog_fail_content),
                getString(R.string.login_dialog_fail_button01),
                getString(R.string.login_dialog_fail_button02)
            )
                .setOKBtnClickListener { v -> onTermsClick(v) }
                .setCancelBtnClickListener { v ->
                    onFindVerifyClick(v)
                }
            // In the dialog, OK opens the inquiry web form through onTermsClick, and cancel opens
            // FindVerifyActivity through onFindVerifyClick.
            builder.show()


        } else if(e is AccountBlockException.BlockPending) {
            // 정지 예정
            binding.inputPasswordErrorTextView.setText(R.string.login_fail_notice)

        } else if(e is AccountBlockException.Warning) {
            val intent = Intent(this, WebViewActivity::class.java)
            // `title` is this activity's own title, which becomes the web view's header.
            intent.putExtra("HEADER_TITLE_INTENT_KEY", title)
            intent.putExtra("Go_TO_URL_INTENT_KEY", e.goToUrl)

            // These flags, together with finish, leave the web view as the only screen in a new
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            // A null exception also ends up here, because `is` never matches null.
            binding.inputPasswordErrorTextView.setText(R.string.login_fail_notice)
        }
    }

    private fun setupEvents() {
        // login ID
        binding.loginIdEditText.onTextChanged {
            viewModel.loginActions.setId(it)
        }
        binding.loginPasswordEditText.onTextChanged {
            viewModel.loginActions.setPassword(it)
        }

        // login button
        binding.loginButton.setOnClickListener {
            // The listener still fires while the button is styled as disabled, so the state driven
            // by loginEnabled is checked here.
            if(binding.loginButton.state == DefaultButton.ButtonState.Disable) {
                return@setOnClickListener
            }
            showProgressDialog()

            viewModel.loginActions.login()
        }

        binding.deleteIdButton.setOnClickListener {
            binding.loginIdEditText.setText(null)
        }

        binding.deletePwdButton.setOnClickListener {
            binding.loginPasswordEditText.setText(null)
        }

        binding.passwordShowCheckBox.setOnCheckedChangeListener { button, isChecked ->
            if(isChecked) {
                // HideReturnsTransformationMethod shows the password as plain text, and unchecking
                // the box restores masking.
                binding.loginPasswordEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.loginPasswordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        binding.loginFindPwdTextView.setOnClickListener {
            findAccount()
        }
    }

    // 아이디/비밀번호 찾기
    private fun findAccount() {
        // This and onFindVerifyClick both open FindVerifyActivity; this one builds the intent
        // directly and the other uses the activity's start helper.
        startActivity(Intent(this, FindVerifyActivity::class.java))
    }

    private fun onFindVerifyClick(view: View) {
        // 본인확인 이용 안내 화면
        FindVerifyActivity.start(this)
    }

    private fun onTermsClick(view: View) {
        // The form opens with an empty header title, at a URL built from the base URL stored in
        // AppPrefs.
        WebViewActivity.start(this, "", ApiUrls.inquiryFormUrl(appPref.baseUrl))
    }
}
