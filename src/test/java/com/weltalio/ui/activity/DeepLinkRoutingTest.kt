package com.weltalio.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.http.SslCertificate
import android.net.http.SslError
import android.webkit.SslErrorHandler
import androidx.appcompat.app.AlertDialog
import android.view.View
import app.HostDevice
import backend.BackendStandIn
import com.honey.yeobo.R
import common.WebBridge
import kr.co.weltalio.amasia.common.profile.ProfileActivity
import kr.co.weltalio.amasia.main.MainActivity
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.NoticeActivity
import kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs.PasswordActivity
import kr.co.weltalio.amasia.main.myinfo.setting.PinManagementActivity
import kr.co.weltalio.amasia.main.myinfo.DescriptionActivity
import kr.co.weltalio.amasia.common.profile.ProfileBackgroundImageChangeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import session.AppSession

/** Deep links (job 6): from a notice on the main screen and from a web page's script, to their screens. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRoutingTest {

    @Before
    fun pointAtStandIn() {
        HostDevice.pointAtStandIn()
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "F")
    }

    @After
    fun stop() {
        HostDevice.closeScreens()
        BackendStandIn.stop()
    }


    /** A web page open in the app, and the bridge its script calls. */
    private fun webPage(): Pair<WebViewActivity, WebBridge> {
        // setup() takes the activity through create, start and resume, so the address given in the
        // extra is being loaded and the bridge exists when the test reads them.
        val page = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent().putExtra("Go_TO_URL_INTENT_KEY", "https://example.org/event")).setup().get()
        // The cast fails the test at once if the object registered under that name is not a
        // WebBridge.
        return page to shadowOf(page.viewBinding.webView).getJavascriptInterface("WTNCall") as WebBridge
    }

    private fun opened(activity: Activity, action: () -> Unit): Intent? {
        // Empties the queue of starts already recorded, so the value returned below can only come
        // from action; the loop body does nothing.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        action()
        // Runs the work posted to the main thread, so a start that the action posts rather than
        // makes directly is recorded before it is read.
        ShadowLooper.idleMainLooper()
        // Null when the action started nothing, which the internallink check relies on.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun noticeOnTheMainScreenOpensTheProfileItLinks() {
        HostDevice.addMember("nina", "pw", "Nina", "F")
        HostDevice.addNotice("yeobo://profile?value=nina")
        val main = HostDevice.openMain("mina", "secret1")
        // Takes the first shown dialog that holds the notice image; !! fails the test if no such
        // view turns up.
        val image = HostDevice.waitFor { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<View>(R.id.notice_dialog_image) } }!!

        val profile = opened(main) { image.performClick() }!!
        assertEquals(ProfileActivity::class.java.name, profile.component!!.className)
        assertEquals("nina", profile.getStringExtra("INTENT_PROFILE_ACTIVITY"))
    }

    @Test
    fun eachKindOfLinkFromAWebPageReachesItsScreen() {
        val (page, bridge) = webPage()
        val screens = mapOf(
            "yeobo://chat?value=nina" to ChatActivity::class.java.name,
            "yeobo://store" to ItemStoreActivity::class.java.name,
            "yeobo://webview?value=https://example.org/a" to WebViewActivity::class.java.name,
            "yeobo://notice" to NoticeActivity::class.java.name,
            "yeobo://exchange" to PinManagementActivity::class.java.name,
            "yeobo://changepassword" to PasswordActivity::class.java.name,
            "yeobo://profileboosting?value=nina" to ProfileBoostActivity::class.java.name,
            // A plain web address is no app link: it opens in the web view.
            "https://example.org/b" to WebViewActivity::class.java.name,
        )
        // The link doubles as the assertion message, so a failure names the link that went to the
        // wrong screen.
        screens.forEach { (link, screen) ->
            assertEquals(link, screen, opened(page) { bridge.goToDeepLink(link) }?.component?.className)
        }
        // An outlink is handed to another app as a view intent, not to one of the app's screens.
        assertEquals(Intent.ACTION_VIEW, opened(page) { bridge.goToDeepLink("yeobo://outlink?value=https://example.org/c") }!!.action)
        // An internallink starts no screen at all.
        assertNull(opened(page) { bridge.goToDeepLink("yeobo://internallink?value=x") })
    }

    @Test
    fun pageNamesFromAWebPageOpenTheirScreens() {
        val (page, bridge) = webPage()
        // Each page name is passed to goToPage and must start exactly the screen paired with it.
        mapOf(
            "introduce" to DescriptionActivity::class.java.name,
            "profileimageselect" to ProfileBackgroundImageChangeActivity::class.java.name,
            "exchange" to PinManagementActivity::class.java.name,
            "store" to ItemStoreActivity::class.java.name,
            "firstmessage" to FirstGreetingActivity::class.java.name,
            "changepassword" to PasswordActivity::class.java.name,
            "profile" to ProfileActivity::class.java.name,
            "main" to MainActivity::class.java.name,
        ).forEach { (name, screen) ->
            assertEquals(name, screen, opened(page) { bridge.goToPage(name) }?.component?.className)
        }
    }

    @Test
    fun onlyThePagesOfTheOpenedSiteGetTheUsersToken() {
        HostDevice.logIn("mina", "secret1")
        val (page, bridge) = webPage()
        val web = page.viewBinding.webView
        // Waits until the first address is loaded, so later reads of the last loaded address
        // reflect only the test's own loads.
        HostDevice.waitFor { shadowOf(web).lastLoadedUrl.takeIf { it == "https://example.org/event" } }
        // Loads the address, then calls the installed client's onPageFinished directly, as a real
        // WebView would once loading ends.
        fun finish(url: String) = shadowOf(web).webViewClient.onPageFinished(web.apply { loadUrl(url) }, url)
        // Script injected through loadUrl shows up as the last loaded address, so this returns
        // what the action injected or, if nothing was injected, the earlier address.
        fun lastLoad(action: () -> Unit) = action().let { ShadowLooper.idleMainLooper(); shadowOf(web).lastLoadedUrl }

        // A page that the site links to elsewhere gets neither the token nor the client info.
        assertEquals("https://elsewhere.example/", lastLoad { finish("https://elsewhere.example/") })
        // The address is unchanged, so nothing was injected for the other site.
        assertEquals("https://elsewhere.example/", lastLoad { bridge.onClientInfoRequest("https://elsewhere.example/?t={token}") })
        // The site's own pages get both, the token quoted.
        val token = AppSession.getInstance().user.token
        // With token t, the site's page gets javascript:setInfo("t", "mina"), the token and id in
        // double quotes.
        assertEquals("javascript:setInfo(\"$token\", \"mina\")", lastLoad { finish("https://example.org/next") })
        // Loads a page of the site again, so the client-info request is made while the WebView
        // shows that site.
        web.loadUrl("https://example.org/next")
        // The {os} placeholder comes back filled with android inside the onClientInfo call.
        assertEquals(true, lastLoad { bridge.onClientInfoRequest("https://example.org/?os={os}") }?.startsWith("javascript:onClientInfo('https://example.org/?os=android"))
    }

    @Test
    fun anUntrustedCertificateIsNotPassedEvenOnContinue() {
        val (page, _) = webPage()
        val web = page.viewBinding.webView
        var answer = ""
        // Records which of the two methods the client calls.
        val handler = object : SslErrorHandler() {
            override fun proceed() { answer = "proceed" }
            override fun cancel() { answer = "cancel" }
        }
        // Feeds the client an untrusted-certificate error and presses the dialog's positive
        // button; the handler must still record cancel.
        shadowOf(web).webViewClient.onReceivedSslError(web, handler,
            SslError(SslError.SSL_UNTRUSTED, SslCertificate("example.org", "Unknown", "", ""), "https://example.org/event"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("cancel", answer)
    }

    @Test
    fun anEventPageShowsItsHtmlAndIsNotLoadedAsAnAddress() {
        HostDevice.logIn("mina", "secret1")
        val html = "<html><body>Spring event</body></html>"
        val (page, _) = webPage()
        // Starts a second web screen with no address, the HTML and the entry type "event"; the
        // next line builds it from the recorded intent.
        WebViewActivity.startWithEntryType(page, "", html, "event")
        val event = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val web = shadowOf(event.viewBinding.webView)
        // The HTML reaches the WebView through loadDataWithBaseURL.
        assertEquals(html, HostDevice.waitFor { web.lastLoadDataWithBaseURL?.data })
        // Waits a while for the HTML to appear as a loaded address; the assertion requires that it
        // never does.
        assertNull(HostDevice.waitFor(2000) { web.lastLoadedUrl.takeIf { it == html } })
    }

    @Test
    fun tabLinkMovesTheMainScreenToThatTab() {
        val main = HostDevice.openMain("mina", "secret1") as MainActivity
        // The link's value is the page index: value=3 must leave the main pager on item 3.
        main.moveToTab("yeobo://tab?value=3")
        ShadowLooper.idleMainLooper()
        assertEquals(3, main.viewPagerView!!.currentItem)
    }
}
