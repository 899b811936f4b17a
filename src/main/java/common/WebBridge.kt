/*
 * Turns page calls into main-thread callback calls: each JavaScript-visible method posts one
 * lambda to a main-looper Handler, and that lambda calls the Callback method of the same name.
 * Null strings from the page become empty strings, so the Callback only ever receives non-null
 * text. The Handler runs the posted calls in the order they were posted.
 */
package common

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The object that WebViewActivity adds to its web view (as "WTNCall"). The page calls the methods
 * below from JavaScript; each one is handed to callback on the main thread, since WebView calls
 * a JavaScript interface on its own thread and the callback shows dialogs and opens screens.
 */
class WebBridge(private val callback: Callback) {

    /**
     * Implemented by the screen that hosts the page; every method here is invoked on the main
     * thread and gets empty text in place of null.
     */
    interface Callback {
        fun goToDeepLink(url: String)
        fun setProgressVisible(show: Boolean)
        fun restartApp()
        fun showAlert(message: String)
        fun share(message: String)
        fun goToPage(pageName: String)
        fun checkSearchingPass()
        fun showToast(message: String)
        fun openUrl(url: String)
        fun onRealCert(phone: String, realCheckCode: String)
        fun onResult(success: Boolean, gender: String, phone: String, birthday: String)
        fun purchaseItem(itemId: String)
        fun onFindVerify()
        fun onClientInfoRequest(needUrl: String)
        fun onCommonCertification()
        fun onPurchasePin()
        fun setTitle(title: String)
        fun onFinish()
    }

    /**
     * Bound to the main looper at construction, whatever thread creates the bridge.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * post returns at once, so the JavaScript call finishes before the callback runs and gets no
     * result from it.
     */
    private fun onMain(action: () -> Unit) {
        mainHandler.post(action)
    }

    @JavascriptInterface
    fun goToDeepLink(url: String?) = onMain { callback.goToDeepLink(url ?: "") }

    @JavascriptInterface
    fun setProgressVisible(show: Boolean) = onMain { callback.setProgressVisible(show) }

    @JavascriptInterface
    fun restartApp() = onMain { callback.restartApp() }

    @JavascriptInterface
    fun showAlert(message: String?) = onMain { callback.showAlert(message ?: "") }

    @JavascriptInterface
    fun share(message: String?) = onMain { callback.share(message ?: "") }

    @JavascriptInterface
    fun goToPage(pageName: String?) = onMain { callback.goToPage(pageName ?: "") }

    @JavascriptInterface
    fun checkSearchingPass() = onMain { callback.checkSearchingPass() }

    @JavascriptInterface
    fun showToast(message: String?) = onMain { callback.showToast(message ?: "") }

    @JavascriptInterface
    fun openUrl(url: String?) = onMain { callback.openUrl(url ?: "") }

    /**
     * Both arguments are defaulted separately, so a page that passes null for the check code still
     * yields a call with the phone and an empty code.
     */
    @JavascriptInterface
    fun onRealCert(phone: String?, realCheckCode: String?) =
        onMain { callback.onRealCert(phone ?: "", realCheckCode ?: "") }

    /**
     * success arrives as a primitive boolean and is passed through; each missing string argument,
     * for example a null birthday, reaches the callback as "".
     */
    @JavascriptInterface
    fun onResult(success: Boolean, gender: String?, phone: String?, birthday: String?) =
        onMain { callback.onResult(success, gender ?: "", phone ?: "", birthday ?: "") }

    @JavascriptInterface
    fun purchaseItem(itemId: String?) = onMain { callback.purchaseItem(itemId ?: "") }

    @JavascriptInterface
    fun onFindVerify() = onMain { callback.onFindVerify() }

    @JavascriptInterface
    fun onClientInfoRequest(needUrl: String?) = onMain { callback.onClientInfoRequest(needUrl ?: "") }

    @JavascriptInterface
    fun onCommonCertification() = onMain { callback.onCommonCertification() }

    @JavascriptInterface
    fun onPurchasePin() = onMain { callback.onPurchasePin() }

    @JavascriptInterface
    fun setTitle(title: String?) = onMain { callback.setTitle(title ?: "") }

    @JavascriptInterface
    fun onFinish() = onMain { callback.onFinish() }
}
