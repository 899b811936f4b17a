/*
 * Runs the launch sequence as a chain of callbacks: hello, then startup, then a soft log-in. Each
 * stage starts only when the one before it succeeds. A failure from hello or startup goes to
 * handleStartFailure, which continues to softLogin only for a declined recommended update or an
 * update notice. The soft log-in ends in one of four ways: the main screen, the restriction
 * screen, the review screen, or the log-in and sign-up buttons shown here.
 */
package kr.co.weltalio.amasia.account

import account.state.AccountBlockException
import account.state.ResponseError
import account.state.UploadFailureException
import account.state.UpdateError
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import app.config.AppInfo
import app.pref.AppPrefs
import app.ui.binding.ActivityIntroBinding
import app.usecase.BaseUseCase
import app.usecase.HelloUseCase
import app.usecase.LoginUseCase
import app.usecase.StartUpUseCase
import com.weltalio.GlobalApplication
import com.weltalio.feature.signup.agreement.SignupAgreementActivity
import com.weltalio.ui.LoginActivity
import com.weltalio.ui.activity.SignUpReviewActivity
import kr.co.weltalio.amasia.common.publish.SubscriptionManager
import kr.co.weltalio.amasia.main.MainActivity
import kr.co.weltalio.amasia.model.SuspendedModel
import kr.co.weltalio.amasia.util.AMActivity
import kr.co.weltalio.amasia.util.AmasiaPreferences
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder
import session.AppSession

/**
 * The launch screen: asks the status server where the servers are (hello), checks maintenance and
 * updates (startup), logs in again with the saved credentials, and otherwise offers log-in and
 * sign-up. The screens it opens are named as the manifest registers them.
 */
class IntroActivity : AMActivity() {

    /** Set by IntroActivityInjector. */
    lateinit var settings: AppPrefs

    private val binding: ActivityIntroBinding by lazy {
        ActivityIntroBinding.inflate(layoutInflater)
    }

    /**
     * Both use cases capture settings when first read, so they must not be touched before the
     * injection at the start of onCreate. The log-in use case comes whole from the component.
     */
    private val helloUseCase by lazy { HelloUseCase(appComponent.startupRepository(), settings) }
    private val startUpUseCase by lazy { StartUpUseCase(appComponent.startupRepository(), settings) }
    private val loginUseCase by lazy { appComponent.loginUseCase() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any lazy use case, because reading the lateinit
        // settings earlier throws UninitializedPropertyAccessException.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The device values that the device check and sign-up send.
        AppSession.get().apply {
            // The same ANDROID_ID value serves as both deviceId and adid.
            deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            adid = deviceId
            deviceInfo = Build.FINGERPRINT + " // " + System.getProperty("os.arch")
        }

        // INVISIBLE keeps the layout space. The buttons appear only through showButtons, so they
        // cannot be tapped while the checks run.
        binding.signupButtonArea.visibility = View.INVISIBLE
        binding.loginButton.visibility = View.INVISIBLE
        binding.signupButton.visibility = View.INVISIBLE
        binding.loginButton.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        binding.signupButton.setOnClickListener {
            startActivity(Intent(this, SignupAgreementActivity::class.java))
        }

        // First link of the chain: success moves on to startUp, and any failure goes to
        // handleStartFailure.
        helloUseCase(BaseUseCase.None()) { result ->
            result.fold({ handleStartFailure(it) }) { startUp() }
        }
    }

    private fun startUp() {
        // Success moves on to softLogin; a failure takes the same path as a hello failure.
        startUpUseCase(StartUpUseCase.Request(AppInfo.appName())) { result ->
            result.fold({ handleStartFailure(it) }) { softLogin() }
        }
    }

    /** Logs in with the credentials saved by the last log-in; without them the buttons show. */
    private fun softLogin() {
        // A null or empty user id under the session's key means there was no earlier log-in, so no
        // request is sent.
        if (AmasiaPreferences.getInstance().getString(AppSession.get().userIdKey).isNullOrEmpty()) {
            showButtons()
            return
        }
        // The request carries empty id and password strings and only the SOFT type; this screen
        // passes no credentials itself.
        loginUseCase(LoginUseCase.Request("", "", LoginUseCase.LoginType.SOFT)) { result ->
            result.fold({ failure ->
                when (failure) {
                    is AccountBlockException.LimitedBlock -> showRestriction(failure.suspendedModel)
                    is AccountBlockException.UnlimitedBlock -> showRestriction(failure.suspendedModel)
                    // A member whose photos are still in review sees the review screen.
                    is UploadFailureException.ReviewCancelled -> {
                        // Finishing removes the intro, so Back from the review screen does not
                        // return here.
                        startActivity(Intent(this, SignUpReviewActivity::class.java))
                        finish()
                    }
                    else -> showButtons()
                }
            }) {
                // The subscriptions load before the main screen, as after the log-in screen and sign-up.
                SubscriptionManager.getInstance().fetchSubscribes(object : SubscriptionManager.SubscribeCallback {
                    // Both outcomes open the main screen, so a failed subscription fetch does not
                    // block entry.
                    override fun onSuccess() = openMain()
                    override fun onFailure() = openMain()
                })
            }
        }
    }

    private fun openMain() {
        // Copies the extras this screen was launched with, so they reach the main screen.
        val intent = Intent(this, MainActivity::class.java).putExtras(this.intent)
        // CLEAR_TASK with NEW_TASK clears the task so the main screen becomes its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun showRestriction(suspendedModel: SuspendedModel) {
        // The model travels as an intent extra, so it must be a type putExtra accepts.
        startActivity(Intent(this, UsageRestrictionActivity::class.java).putExtra("INTENT_SUSPENDED_INFO", suspendedModel))
        finish()
    }

    private fun showButtons() {
        binding.signupButtonArea.visibility = View.VISIBLE
        binding.loginButton.visibility = View.VISIBLE
        binding.signupButton.visibility = View.VISIBLE
    }

    private fun handleStartFailure(failure: Any?) {
        // Of these cases, only the declined recommended update and the update notice continue the
        // flow. The others stop at a dialog, whose OK exits or opens a link; the last case sets no
        // OK listener.
        when (failure) {
            is ResponseError.DialogInfo -> BasicDialogBuilder.createOneBtn(this, failure.msg)
                .setOKBtnClickListener { openAndExit(failure.url) }
                .show()
            is UpdateError.Maintenance -> BasicDialogBuilder.createOneBtn(this, failure.info ?: failure.message)
                .setOKBtnClickListener { finishAffinity() }
                .show()
            is UpdateError.ForceUpdate -> BasicDialogBuilder.createOneBtn(this, failure.message)
                .setOKBtnClickListener { openAndExit(STORE_URL + packageName) }
                .show()
            is UpdateError.UpdateRecommend -> BasicDialogBuilder.createTwoBtn(this, failure.message)
                .setOKBtnClickListener { openAndExit(STORE_URL + packageName) }
                .setCancelBtnClickListener { softLogin() }
                .show()
            is UpdateError.UpdateInfo -> {
                // An update notice is only shown briefly, and the log-in goes ahead at once.
                Toast.makeText(this, failure.message, Toast.LENGTH_SHORT).show()
                softLogin()
            }
            else -> BasicDialogBuilder.createOneBtn(this, (failure as? ResponseError.Message)?.msg ?: (failure as? Exception)?.message ?: "").show()
        }
    }

    private fun openAndExit(url: String?) {
        // A null or blank URL skips opening the link, but the app still exits.
        if (!url.isNullOrBlank()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        // Closes this screen and the screens beneath it that share its affinity.
        finishAffinity()
    }

    companion object {
        /**
         * The package name is appended to this prefix to point at the app's own store page.
         */
        private const val STORE_URL = "market://details?id="
    }
}
