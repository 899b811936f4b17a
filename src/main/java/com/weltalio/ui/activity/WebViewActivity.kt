/*
 * Shows a web page in a WebView and lets that page drive native screens. The URL, header title and
 * entry type come in as intent extras, and placeholders in the URL are filled with device, app and
 * session values before it loads. The page reaches the app through a JavaScript bridge named
 * "WTNCall"; the app calls back into the page with `javascript:` URLs such as setInfo,
 * completePurchaseItem and refreshWebPage. A progress dialog is shown while each page loads and is
 * hidden when the load finishes, fails, or 15 seconds pass. Dependencies must be injected before
 * anything else in onCreate, and the first load waits for the getMyProfile use case to finish.
 */
package com.weltalio.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.billing.PurchaseManager
import app.billing.PurchaseSource
import callback.IntCallback
import com.honey.yeobo.R
import com.weltalio.model.StartUp
import com.weltalio.ui.common.LovetingWhiteHeader
import app.config.AppInfo
import common.DeepLinkParser
import common.WebBridge
import app.config.ApiUrls
import app.ui.binding.WebViewBinding
import app.dialog.PurchasePinFragment
import app.model.EntryPoint
import java.net.URLEncoder
import org.json.JSONObject
import java.text.NumberFormat
import java.util.Locale
import kr.co.weltalio.amasia.common.profile.ProfileActivity
import kr.co.weltalio.amasia.common.profile.ProfileBackgroundImageChangeActivity
import kr.co.weltalio.amasia.main.MainActivity
import kr.co.weltalio.amasia.main.myinfo.DescriptionActivity
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback.FeedbackActivity
import kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs.PasswordActivity
import kr.co.weltalio.amasia.main.myinfo.setting.PinManagementActivity
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder
import app.log.DebugLogger
import app.pref.AppPrefs
import app.pref.UserPrefs
import session.AppSession
import app.usecase.BaseUseCase
import app.usecase.CanShowSearchingPassUseCase
import app.usecase.CertGuideUrlUseCase
import app.usecase.GetPurchasePins
import app.usecase.LogoutUseCase
import util.makeToast

/**
 * Open, so other screens can extend it. As the PurchaseManager callback, it receives the start,
 * success, error and cancel of purchases begun by the page's purchaseItem bridge call, and reports
 * each outcome back to the page.
 */
open class WebViewActivity : BaseActivity(), PurchaseManager.Callback2 {


    /**
     * These use cases and preferences are set by appComponent.inject at the start of onCreate, so
     * they can't be read before onCreate runs. The getMyProfile result supplies the gender and id
     * placed into the first URL.
     */
    lateinit var getPinExchangeUrl: CertGuideUrlUseCase
    lateinit var getMyProfile: CanShowSearchingPassUseCase
    lateinit var getPurchasePins: GetPurchasePins
    lateinit var userPref: UserPrefs
    lateinit var appPref: AppPrefs
    lateinit var verifyHelper: LogoutUseCase
    /**
     * Holds the page's file-chooser callback from onShowFileChooser until the launcher delivers a
     * result. It is cleared only when the picker returns a result other than OK.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null

    private val binding by lazy { WebViewBinding.inflate(layoutInflater) }
    /**
     * 1000 × 15 = 15000 ms. After this delay the progress dialog is hidden even if the page has
     * not finished loading.
     */
    private val timeoutMillis = 1000L * 15
    /**
     * Carries the delayed hide for the current load. onPageStarted replaces it, and onPageFinished
     * clears everything pending on it.
     */
    var handler = Handler()
    private val webViewClient =
        object : WebViewClient() {
            // Runs when a page finishes loading. It cancels the timed hide, hides the progress
            // dialog, and hands the session token and user id to the page's setInfo function when
            // a user is signed in.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Passing null removes every pending callback on this handler, so the 15-second
                // fallback hide does not fire after the page has already finished.
                handler.removeCallbacksAndMessages(null)
                hideProgressDialog()
                // Only a page on the host this screen was opened with gets the token, as quoted strings.
                if (AppSession.getInstance().user != null && isOpenedHost(url)) {
                    // JSONObject.quote wraps each value in double quotes and escapes special
                    // characters. For example, a token abc"d becomes "abc\"d", so the value stays
                    // one string argument inside the script.
                    view.loadUrl("javascript:setInfo(" + JSONObject.quote(AppSession.getInstance().user.token) + ", " + JSONObject.quote(AppSession.getInstance().user.userId) + ")")
                }
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?,
            ) {
                super.onPageStarted(view, url, favicon)
                // Every navigation shows the dialog again and schedules a fallback hide
                // timeoutMillis later on a fresh handler.
                showProgressDialog()
                handler = Handler()
                handler.postDelayed({ hideProgressDialog() }, timeoutMillis)
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String,
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // A load error is reported with a short toast, and the progress dialog is closed
                // so the screen is not left blocked.
                Toast.makeText(
                    this@WebViewActivity,
                    getString(R.string.network_error),
                    Toast.LENGTH_SHORT
                ).show()
                hideProgressDialog()
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError,
            ) {
                // Asks the user about the certificate error in a two-button dialog. The existing
                // comment below gives the outcome of both buttons.
                val builder = AlertDialog.Builder(this@WebViewActivity)
                builder.setMessage("이 사이트의 보안 인증서는 신뢰하는 보안 인증서가 아닙니다. 계속하시겠습니까?")
                // An untrusted certificate is never passed: either answer cancels the load.
                builder.setPositiveButton("계속하기") { _, _ -> handler.cancel() }
                    .setNegativeButton("취소") { _, _ -> handler.cancel() }
                val dialog = builder.create()
                dialog.show()
            }

            // Decides where each link the page follows goes. "tel:" links open the dialer with
            // that number (for example, tel:123 becomes an ACTION_DIAL intent for that URI), and
            // "mailto:" links open a mail composer. Everything else is loaded into this same
            // WebView, whatever its host. Returning true tells the WebView the app has handled the
            // navigation itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(intent)
                } else if (url.startsWith("mailto:")) {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                    startActivity(intent)
                } else {
                    view.loadUrl(url)
                }

                return true
            }
        }

    /**
     * Registered as a property, so registration happens while the activity is being constructed,
     * before it starts, which registerForActivityResult requires. It completes the request that
     * onShowFileChooser stored in fileCallback.
     */
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // With an OK result, the picked image's URI goes back to the page. If the result
                // carries no data, pendingUploadUrl is sent as the single URI instead.
                val data: Intent? = result.data
                if (data == null) {
                    val results: Array<Uri> = arrayOf(Uri.parse(pendingUploadUrl))
                    fileCallback!!.onReceiveValue(results)
                } else {
                    val uri = data.data!!
                    fileCallback!!.onReceiveValue(arrayOf(uri))
                }
            } else {
                // On cancel or any other result, the page gets null, which ends its file-input
                // request, and the stored callback is dropped.
                fileCallback!!.onReceiveValue(null)
                fileCallback = null
            }
        }
    /**
     * Read by the launcher only when an OK result arrives without data.
     */
    private var pendingUploadUrl = ""

    private val chromeClient =
        object : WebChromeClient() {
            // Replaces the browser's alert() with the app's one-button dialog. The JsResult must
            // be confirmed, or the page's script stays waiting for the alert to close. Returning
            // true tells the WebView the app handles the dialog.
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult,
            ): Boolean {
                val dialog = BasicDialogBuilder.createOneBtn(this@WebViewActivity, message)
                dialog.setOKBtnClickListener {
                    result.confirm()
                }
                dialog.show()
                return true
            }

            // Replaces confirm() with a two-button dialog. OK calls confirm, so the page's
            // confirm() returns true; cancel calls cancel, so it returns false.
            override fun onJsConfirm(
                view: WebView,
                url: String,
                message: String,
                result: JsResult,
            ): Boolean {
                val dialog = BasicDialogBuilder.createTwoBtn(this@WebViewActivity, message)
                dialog.setOKBtnClickListener {
                    result.confirm()
                }
                dialog.setCancelBtnClickListener {
                    result.cancel()
                }
                dialog.show()
                return true
            }

            // Handles an <input type=file> from the page. It stores the callback and opens an
            // image picker inside a system chooser, and the launcher returns the choice.
            // fileChooserParams is not read, so the picker always asks for images. Returning true
            // promises the result will come through the stored callback.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                try {
                    // A null callback throws here, the exception is caught below, and no picker
                    // opens.
                    fileCallback = filePathCallback!!
                    //파일 선택 Intent 정의
                    val intent: Intent =
                        Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        )
                    intent.type = "image/*"
                    // The image pick intent is both the chooser's target and its initial intent.
                    val pickIntent: Intent = Intent(Intent.ACTION_CHOOSER)
                    pickIntent.putExtra(Intent.EXTRA_INTENT, intent)
                    pickIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intent)
                    launcher.launch(pickIntent)
                } catch (ignored: Exception) {
                }

                return true
            }
        }

    /**
     * Read-only access to the same lazily inflated binding the activity uses.
     */
    val viewBinding get() = binding
    /**
     * Called when a purchase has been verified. pinCount is formatted with US grouping, so 12345
     * becomes "12,345" in the pin_buy_done message. The page is then told to run
     * completePurchaseItem.
     */
    override fun onPinsVerified(pinCount: Int, extraPin: Int) {
        hideProgressDialog()
        val pinM = String.format(
            resources.getString(R.string.pin_buy_done),
            NumberFormat.getNumberInstance(Locale.US).format(pinCount)
        )
        val dialog = BasicDialogBuilder.createOneBtn(this, pinM)
        dialog.show()
        binding.webView.loadUrl("javascript:completePurchaseItem()")
    }

    /**
     * Both an error and a user cancel call failPurchaseItem, so the page gets the same signal for
     * either.
     */
    override fun onError() {
        hideProgressDialog()
        binding.webView.loadUrl("javascript:failPurchaseItem()")
    }

    override fun onCancel() {
        hideProgressDialog()
        binding.webView.loadUrl("javascript:failPurchaseItem()")
    }

    /**
     * Ends the progress dialog that onVerifyStart or purchaseItem opened.
     */
    override fun onProcessFinish() {
        hideProgressDialog()
    }

    /**
     * Gives PurchaseManager this activity as its Context.
     */
    override val context2: Context get() {
        return this
    }

    /**
     * Paired with the hide calls in onPinsVerified, onError, onCancel and onProcessFinish.
     */
    override fun onVerifyStart() {
        showProgressDialog()
    }

    /**
     * Back moves through the WebView's history first. For example, after opening A and then
     * following a link to B, one press returns to A, and the next press closes the screen.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack())
            binding.webView.goBack()
        else
            finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields are set before the base
        // activity or any callback can use them.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        // The WebView contents can't be inspected with remote debugging tools from this app.
        WebView.setWebContentsDebuggingEnabled(false)

        // The clients and settings are set before any URL is loaded, so the first page already
        // gets the progress handling, the dialogs and the bridge.
        binding.webView.apply {
            this.webViewClient = this@WebViewActivity.webViewClient
            this.webChromeClient = chromeClient
            this.settings.apply {

                // JavaScript must be on for the bridge and for the `javascript:` calls this
                // activity makes into the page.
                this.javaScriptEnabled = true
                this.databaseEnabled = true
                this.domStorageEnabled = true
                this.setSupportZoom(true)
                this.javaScriptCanOpenWindowsAutomatically = true
                this.builtInZoomControls = true
                // An https page here can't load http subresources; those requests are blocked.
                this.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            // Every method of this callback can be called from page script as WTNCall.<method>
            // through WebBridge. Calls that change views are posted to a view's queue so they run
            // on the UI thread.
            this.addJavascriptInterface(

                WebBridge(
                    object : WebBridge.Callback {

                        // Links that DeepLinkParser recognises as tab links switch tabs through
                        // moveToTab. Any other link is parsed into an action and run through
                        // goToAction.
                        override fun goToDeepLink(url: String) {
                            DebugLogger.instance.logMessage(
                                javaClass.simpleName,
                                "goToDeepLinkAction",
                                url
                            )

                            if (DeepLinkParser.isTabLink(url) != null) {
                                moveToTab(url)
                            } else {
                                goToAction(DeepLinkParser.parse(url))
                            }
                        }

                        // Despite its name, this shows or hides the header, posted to the root
                        // view's queue.
                        override fun setProgressVisible(show: Boolean) {
                            binding.root.post {
                                binding.header.visibility = if (show) View.VISIBLE else View.GONE
                            }
                        }

                        // Starts SplashActivity as the root of a fresh task, clearing the existing
                        // task, and closes this screen.
                        override fun restartApp() {
                            val intent = Intent(this@WebViewActivity, SplashActivity::class.java)
                            with(this@WebViewActivity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(intent)
                                finish()
                            }
                        }

                        // Closing this alert also closes the screen.
                        override fun showAlert(message: String) {
                            val dialog = BasicDialogBuilder.createOneBtn(this@WebViewActivity, message)
                            dialog.setOKBtnClickListener { finish() }
                            dialog.show()
                        }

                        // Sends the message as text/html through the system share chooser.
                        override fun share(message: String) {
                            val shareIntent: Intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                type = "text/html"
                                putExtra(Intent.EXTRA_TEXT, message)
                            }
                            startActivity(Intent.createChooser(shareIntent, ""))
                        }

                        // Maps a page name from the web page to a native screen. An unknown name
                        // matches no branch and does nothing.
                        override fun goToPage(pageName: String) {
                            DebugLogger.instance.logMessage(null, "goTo", pageName)
                            when(pageName){
                                "main" -> {
                                    // "main" clears the whole task, so MainActivity becomes its
                                    // only screen and this one finishes.
                                    val intent = Intent(this@WebViewActivity, MainActivity::class.java)
                                    with(this@WebViewActivity) {
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        startActivity(intent)
                                        finish()
                                    }
                                }
                                "withdraw" -> {
                                    // The withdrawal fragment depends on the stored gender flag:
                                    // the held-items step when the flag is set, the guide step
                                    // otherwise.
                                    if (userPref.isUserGenderIsFemale) {
                                        FragmentContextActivity.start(
                                            this@WebViewActivity,
                                            FragmentContextActivity.FragmentType.탈퇴_보유아이템,
                                            Bundle()
                                        )
                                    } else {
                                        FragmentContextActivity.start(
                                            this@WebViewActivity,
                                            FragmentContextActivity.FragmentType.탈퇴_안내,
                                            Bundle()
                                        )
                                    }
                                }
                                "profile" -> {
                                    val intent = Intent(this@WebViewActivity, ProfileActivity::class.java)
                                    // Opens the profile of the signed-in user.
                                    intent.putExtra("INTENT_PROFILE_ACTIVITY", userPref.userId) //값을 넘기고
                                    startActivity(intent)
                                }
                                "introduce" -> {
                                    val intent = Intent(this@WebViewActivity, DescriptionActivity::class.java)
                                    startActivity(intent)
                                }
                                "profileimageselect" -> {
                                    val intent = Intent(this@WebViewActivity, ProfileBackgroundImageChangeActivity::class.java)
                                    startActivity(intent)
                                }
                                "exchange" -> {
                                    val intent = Intent(this@WebViewActivity, PinManagementActivity::class.java)
                                    startActivity(intent)
                                }
                                "exchange_verification" -> {
                                    // Loads the URL from the use case into this WebView. The
                                    // failure branch is empty, so the page stays as it is on
                                    // failure.
                                    getPinExchangeUrl.executeWith(BaseUseCase.None(),{it.fold({
                                    },{ url ->
                                        binding.webView.loadUrl(url)
                                    })})

                                }
                                "store" -> {
                                    val intent = Intent(this@WebViewActivity, ItemStoreActivity::class.java)
                                    startActivity(intent)
                                }
                                "firstmessage" -> {
                                    val intent = Intent(this@WebViewActivity, FirstGreetingActivity::class.java)
                                    startActivity(intent)
                                }
                                "changepassword" -> {
                                    val intent = Intent(this@WebViewActivity, PasswordActivity::class.java)
                                    startActivity(intent)
                                }
                                "inquiry" -> {
                                    // Uses the web CS chat only when a StartUp is stored and its
                                    // goToCsChatWEB flag is set. A missing StartUp falls back to
                                    // the native feedback screen.
                                    val startUp: StartUp? = appPref.startUp
                                    if (startUp != null && startUp.goToCsChatWEB) {
                                        // Opens a new WebViewActivity with entry type "cs", so
                                        // that screen's header gets the FAQ button.
                                        startWithEntryType(
                                            this@WebViewActivity,
                                            "",
                                            ApiUrls.feedbackUrl(appPref.baseUrl),
                                            "cs"
                                        )
                                    } else {
                                        val intent = Intent(this@WebViewActivity, FeedbackActivity::class.java)
                                        startActivity(intent)
                                    }
                                }
                            }
                        }

                        override fun checkSearchingPass() {
                            // Runs the use case with flag true. No result handler is attached
                            // here, unlike the call in onCreate.
                            getMyProfile(CanShowSearchingPassUseCase.CanShowSearchingPassRequest(true))
                        }

                        override fun showToast(message: String) {
                            makeToast(binding.webView.context, message)
                        }

                        override fun openUrl(url: String) {
                            // Hands the URL to whichever app handles ACTION_VIEW, outside this
                            // WebView.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        }

                        // Finishes with RESULT_OK, putting phone and realCheckCode under certPhone
                        // and certCheckCode. A caller sees them only if it started this screen for
                        // a result, as open() does.
                        override fun onRealCert(
                            phone: String,
                            realCheckCode: String
                        ) {
                            DebugLogger.instance.logMessage(
                                localClassName,
                                "onRealCertMain",
                                "$phone // $realCheckCode"
                            )
                            val intent = Intent()
                            intent.putExtra("certPhone", phone)
                            intent.putExtra("certCheckCode", realCheckCode)
                            with(this@WebViewActivity) {
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        }

                        // Finishes with RESULT_OK and blank certPhone and certCheckCode, whatever
                        // success is. The gender, phone and birthday values are only logged.
                        override fun onResult(
                            success: Boolean,
                            gender: String,
                            phone: String,
                            birthday: String
                        ) {
                            DebugLogger.instance.logMessage(
                                localClassName,
                                "onResult",
                                "$success // $gender // $phone // $birthday"
                            )
                            val intent = Intent()
                            intent.putExtra("certPhone", "")
                            intent.putExtra("certCheckCode", "")
                            with(this@WebViewActivity) {
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        }

                        // Fetches the purchasable pin items, stores them on PurchaseManager and
                        // starts it for a web entry. 1000 ms later it looks for the item whose
                        // productId equals itemId. If none matches, no purchase starts and no
                        // dialog shows. If the fetch fails, handleFailure gets the error and
                        // PurchaseManager is not started.
                        override fun purchaseItem(itemId: String) {
                            getPurchasePins.executeWith(GetPurchasePins.Request(true),{ it ->
                                it.fold({
                                    handleFailure(it)
                                },{pinRespones ->
                                    PurchaseManager.instance.pins = pinRespones.purchaseItems
                                    PurchaseManager.instance.start(this@WebViewActivity, PurchaseSource.ENTRY_WEB, EntryPoint.WEB_VIEW)
                                    android.os.Handler(
                                        Looper.getMainLooper()
                                    ).postDelayed({
                                        val item = pinRespones.purchaseItems.firstOrNull { it.productId == itemId }
                                        if(item != null){
                                            showProgressDialog()
                                            PurchaseManager.instance.purchase(item)
                                        }
                                    }, 1000)
                                })})
                        }

                        override fun onFindVerify() {
                            val intent = Intent(this@WebViewActivity, FindVerifyActivity::class.java)
                            startActivity(intent)
                        }

                        // Fills the page-supplied template and hands it back to onClientInfo. Each
                        // replace swaps every occurrence and leaves absent placeholders alone.
                        // "{os}" can't hit "{os_version}" because the closing brace must follow
                        // "os". For {token}, the auth token is Base64-encoded without line breaks,
                        // then URL-encoded: "ab" becomes "YWI=" and then "YWI%3D". An empty user
                        // id becomes "N/A".
                        override fun onClientInfoRequest(needUrl: String) {
                            val final_url = needUrl
                                .replace("{os}", "android")
                                .replace(
                                    "{token}", kotlin.run {
                                        URLEncoder.encode(
                                            Base64.encodeToString(
                                                userPref.authToken.toByteArray(),
                                                Base64.NO_WRAP
                                            ), "UTF-8"
                                        )
                                    }
                                )
                                .replace("{gender}", userPref.gender)
                                .replace("{app}", AppInfo.appParam())
                                .replace("{lang}", Locale.getDefault().language)
                                .replace("{os_version}", Build.VERSION.RELEASE.toString())
                                .replace("{app_version}", "576")
                                .replace("{platformType}", AppInfo.platformType().toString())
                                .replace("{user_Id}", userPref.userId.takeIf { it.isNotEmpty() } ?: "N/A")
                            // The check runs on the UI thread against the page shown at that
                            // moment, so a page on another host never receives the filled URL.
                            binding.webView.post {
                                if (isOpenedHost(binding.webView.url))
                                    // final_url is placed inside single quotes in the script.
                                    binding.webView.loadUrl("javascript:onClientInfo('$final_url')")
                            }
                        }

                        override fun onCommonCertification() {
                            val intent =Intent(this@WebViewActivity,CommonCertificationActivity::class.java)
                            startActivity(intent)
                        }

                        override fun onPurchasePin() {
                            // After the pin purchase dialog reports a result, the page is asked to
                            // run subsSaveData. The reported value itself is not passed on.
                            val dialog = PurchasePinFragment(EntryPoint.WEB_VIEW)
                            dialog.setCallback(object : IntCallback {
                                override fun onResult(value: Int) {
                                    binding.webView.post {
                                        binding.webView.loadUrl("javascript:subsSaveData()")
                                    }
                                }
                            })
                            dialog.show(supportFragmentManager, null)
                        }

                        override fun setTitle(title: String) {
                            binding.header.setTitle(title)
                        }

                        override fun onFinish() {
                            finish()
                        }
                    }
                ), "WTNCall"
            )
        }

        // The first load waits for this use case. Both branches fill the same placeholders. On
        // failure, {gender} becomes "N/A" and {user_Id} comes from preferences; on success, both
        // come from the result. With no URL extra, or with entry type "event", nothing loads here.
        getMyProfile.executeWith(CanShowSearchingPassUseCase.CanShowSearchingPassRequest(false),{
            it.fold({
                val url = this.intent.getStringExtra("Go_TO_URL_INTENT_KEY")
                // An event's extra is its HTML, which the "event" entry below loads as data.
                if (url != null && this.intent.getStringExtra("ENTRY_TYPE_INTENT_KEY") != "event") {
                    val final_url = url
                        .replace("{os}", "android")
                        .replace(
                            "{token}", kotlin.run {
                                URLEncoder.encode(
                                    Base64.encodeToString(userPref.authToken.toByteArray(),
                                        Base64.NO_WRAP), "UTF-8")
                            }
                        )
                        .replace("{gender}", "N/A")
                        .replace("{app}", AppInfo.appParam())
                        .replace("{lang}", Locale.getDefault().language)
                        .replace("{os_version}", Build.VERSION.RELEASE.toString())
                        .replace("{app_version}", "576")
                        .replace("{platformType}", AppInfo.platformType().toString())
                        .replace("{user_Id}", userPref.userId.takeIf { it.isNotEmpty() } ?: "N/A")
                    // The token is encoded the same way as in onClientInfoRequest.
                    binding.webView.loadUrl(final_url)
                }
            },{
                val url = this.intent.getStringExtra("Go_TO_URL_INTENT_KEY")
                // An event's extra is its HTML, which the "event" entry below loads as data.
                if (url != null && this.intent.getStringExtra("ENTRY_TYPE_INTENT_KEY") != "event") {
                    val final_url = url
                        .replace("{os}", "android")
                        .replace(
                            "{token}", kotlin.run {
                                URLEncoder.encode(
                                    Base64.encodeToString(userPref.authToken.toByteArray(),
                                        Base64.NO_WRAP), "UTF-8")
                            }
                        )
                        .replace("{gender}", it.gender.toString())
                        .replace("{app}", AppInfo.appParam())
                        .replace("{lang}", Locale.getDefault().language)
                        .replace("{os_version}", Build.VERSION.RELEASE.toString())
                        .replace("{app_version}", "576")
                        .replace("{platformType}", AppInfo.platformType().toString())
                        .replace("{user_Id}", it.id)
                    binding.webView.loadUrl(final_url)
                }
            })
        })
        // A missing title extra leaves the header's existing title.
        val headerTitle = this.intent.getStringExtra("HEADER_TITLE_INTENT_KEY")
        if (headerTitle != null)
            binding.header.setTitle(headerTitle)
        // Only "cs" and "event" change behaviour. Any other value, or none, just shows the URL
        // loaded above.
        val entryType = this.intent.getStringExtra("ENTRY_TYPE_INTENT_KEY")
        if (entryType != null) {
            when (entryType) {
                "cs" -> {

                    // For "cs", a FAQ button on the right opens another WebViewActivity with the
                    // FAQ page for the stored gender.
                    binding.header.setButton(
                        LovetingWhiteHeader.ShowPosition.RIGHT,
                        LovetingWhiteHeader.HeaderButtonType.FAQ
                    ) {
                        // The FAQ URL gets "F" when the female flag is set and "M" otherwise.
                        val gender = if (userPref.isUserGenderIsFemale) "F" else "M"
                        start(
                            this@WebViewActivity,
                            getString(R.string.setting_faq),
                            ApiUrls.faqUrl(gender)
                        )
                    }
                }
                "event" -> {
                    val data = this.intent.getStringExtra("Go_TO_URL_INTENT_KEY")
                    if (data != null) {
                        // For "event", the URL extra is loaded as an HTML document. The load is
                        // posted to the root view, so it runs after onCreate returns.
                        binding.root.post { binding.webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "") }
                    }
                }
            }
        }
        // The header's back button closes the screen directly, while the system back key walks the
        // WebView history first.
        binding.header.setBackButton({ finish() })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, and asks the current page to refresh through
        // its refreshWebPage function.
        binding.webView.loadUrl("javascript:refreshWebPage()")
    }

    /** Whether url is on the host of the address that this screen was opened with (not a page reached from it). */
    private fun isOpenedHost(url: String?) =
        Uri.parse(url ?: "").host == Uri.parse(intent.getStringExtra("Go_TO_URL_INTENT_KEY") ?: "").host


    /**
     * Three ways to open this screen. Each puts the title and link in the same extras that
     * onCreate reads.
     */
    companion object {


        /**
         * Opens the link with no entry type and no result expected.
         */
        fun start(start: Activity, title: String, link: String) {
            val intent = Intent(start, WebViewActivity::class.java)
            intent.putExtra("HEADER_TITLE_INTENT_KEY", title)
            intent.putExtra("Go_TO_URL_INTENT_KEY", link)
            start.startActivity(intent)
        }

        /// ENTRY_TYPE_INTENT_KEY => cs,event
        fun startWithEntryType(start: Activity, title: String, link: String, entrytype: String?) {
            val intent = Intent(start, WebViewActivity::class.java)
            intent.putExtra("HEADER_TITLE_INTENT_KEY", title)
            intent.putExtra("Go_TO_URL_INTENT_KEY", link)
            // A null entrytype leaves the extra unset, so onCreate treats the screen like one
            // opened with start.
            intent.putExtra("ENTRY_TYPE_INTENT_KEY", entrytype)
            start.startActivity(intent)
        }

        fun open(start: Activity, title: String, link: String) {
            val intent = Intent(start, WebViewActivity::class.java)
            intent.putExtra("HEADER_TITLE_INTENT_KEY", title)
            intent.putExtra("Go_TO_URL_INTENT_KEY", link)
            // Starts for a result with request code 0, so the certPhone and certCheckCode values
            // set by onRealCert or onResult reach the caller.
            start.startActivityForResult(intent, 0)
        }
    }
}
