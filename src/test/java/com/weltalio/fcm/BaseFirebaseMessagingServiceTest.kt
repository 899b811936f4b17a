/*
 * Delivers data-message pushes and new tokens through HostDevice, then checks what happens as a
 * result. It looks at notifications posted to the NotificationManager, the intents started when
 * one is tapped, and what the app reports to BackendStandIn and TrackingArea. Most tests first
 * open the main screen and call loadPushSetting, because the push on/off setting it loads decides
 * whether anything is shown. A tap is delivered to the running MainActivity as a new intent, or,
 * with no user signed in, starts the app from SplashActivity.
 */
package com.weltalio.fcm

import android.app.Instrumentation
import android.app.NotificationManager
import android.content.Intent
import app.HostDevice
import app.pref.AppPrefs
import app.usecase.BaseUseCase
import app.usecase.BooleanCheckUseCase
import app.usecase.GetMyPushSettingInfo
import app.usecase.Result
import backend.BackendStandIn
import backend.TrackingArea
import com.weltalio.GlobalApplication
import com.weltalio.ui.activity.ChatActivity
import com.weltalio.ui.activity.SplashActivity
import com.weltalio.ui.activity.WebViewActivity
import kotlinx.coroutines.runBlocking
import kr.co.weltalio.amasia.account.IntroActivity
import kr.co.weltalio.amasia.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pushes (job 75) and the messaging token (job 76), delivered as Firebase Cloud Messaging does. */
@RunWith(RobolectricTestRunner::class)
class BaseFirebaseMessagingServiceTest {

    /**
     * This is a getter, so it reads the current test's application each time.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtStandIn() {
        HostDevice.pointAtStandIn()
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "female")
        HostDevice.addMember("nina", "pw", "Nina", "female")
    }

    @After
    fun stop() {
        HostDevice.closeScreens()
        BackendStandIn.stop()
    }


    /** What the push settings screen loads: the user's push on/off, which the service then reads. */
    private fun loadPushSetting() = runBlocking {
        // The use case's result is not checked. Calling it is what makes the setting available to
        // the service.
        GetMyPushSettingInfo(GlobalApplication.instance().appComponent.userRepository()).execute(Unit)
    }

    /**
     * Reads every notification the shadowed NotificationManager has posted.
     */
    private fun posted() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun chatPushOpensTheRoomFromTheNotificationAndReportsItsMarketingCode() {
        val main = HostDevice.openMain("mina", "secret1")
        loadPushSetting()
        HostDevice.push(mapOf("type" to "chat", "senderId" to "nina", "title" to "Nina", "body" to "Hello", "mkt" to "spring"))

        // The notification title is taken from the push's "title" field.
        assertEquals("Nina", posted().single().extras.getString("android.title"))
        val tap = HostDevice.tapNotification()!!
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // The tap is handed to the existing main screen as a new intent, as it would be with the
        // app already running.
        Instrumentation().callActivityOnNewIntent(main, tap)
        val room = HostDevice.waitFor { shadowOf(main).nextStartedActivity }!!
        assertEquals(ChatActivity::class.java.name, room.component!!.className)
        // The chat room opens for the push's senderId.
        assertEquals("nina", room.getStringExtra("INTENT_CHAT_ROOM_RECEIVER"))
        // The push's "mkt" value is reported to tracking_push for the receiving user.
        assertEquals("spring", HostDevice.waitFor { TrackingArea.logs("mina", "tracking_push").firstOrNull() }!!["mkt"])
    }

    @Test
    fun hackleLinkOverridesTheTypeAndOpensTheWebPage() {
        val main = HostDevice.openMain("mina", "secret1")
        loadPushSetting()
        // The "hackle" JSON's link takes over from the "chat" type, so a web page opens instead of
        // a room.
        HostDevice.push(mapOf("type" to "chat", "senderId" to "nina",
            "hackle" to "{\"title\":\"Sale\",\"link\":\"yeobo://webview?value=https://example.org/sale\"}"))

        Instrumentation().callActivityOnNewIntent(main, HostDevice.tapNotification()!!)
        val page = HostDevice.waitFor { shadowOf(main).nextStartedActivity }!!
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(page.extras.toString().contains("https://example.org/sale"))
    }

    @Test
    fun nothingIsShownWhilePushesAreOffOrForAppsFlyerUninstallChecks() {
        // No push setting has been loaded yet, so even a plain chat push posts nothing.
        HostDevice.push(mapOf("type" to "chat", "senderId" to "nina", "title" to "Nina"))
        assertTrue(posted().isEmpty())

        loadPushSetting()
        // With the setting loaded, a push carrying af-uinstall-tracking is still not shown.
        HostDevice.push(mapOf("af-uinstall-tracking" to "true", "title" to "Nina"))
        assertTrue(posted().isEmpty())
    }

    @Test
    fun withNobodySignedInTheNotificationStartsTheAppAndTheLogInOpensTheRoom() {
        HostDevice.logIn("mina", "secret1") // saves the log-in, as the log-in screen does
        loadPushSetting()
        // Clears the session user while the saved log-in stays, so the push arrives with nobody
        // signed in.
        session.AppSession.getInstance().user = null
        HostDevice.push(mapOf("type" to "chat", "senderId" to "nina", "title" to "Nina"))

        val tap = HostDevice.tapNotification()!!
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        // Each screen is opened from the intent its predecessor started: splash, then intro, then
        // main, and the main screen finally opens the room.
        val splash = HostDevice.open(SplashActivity::class.java, tap)
        val intro = HostDevice.open(IntroActivity::class.java, shadowOf(splash).nextStartedActivity)
        val main = HostDevice.open(MainActivity::class.java, HostDevice.waitFor { shadowOf(intro).nextStartedActivity })
        assertEquals("nina", HostDevice.waitFor { shadowOf(main).nextStartedActivity }!!.getStringExtra("INTENT_CHAT_ROOM_RECEIVER"))
    }

    @Test
    fun newTokenIsKeptSentWithTheLogInAndPassesTheDeviceCheck() {
        HostDevice.newToken("token-1")
        // A new token is stored in AppPrefs straight away, before any log-in.
        assertEquals("token-1", AppPrefs(app).deviceToken)

        HostDevice.openMain("mina", "secret1")
        // The log-in sends the stored token, and the backend keeps it on the account.
        assertEquals("token-1", BackendStandIn.account("mina").deviceToken)
        val check = BooleanCheckUseCase(GlobalApplication.instance().appComponent.userApi())
        // The device check succeeds while the app still holds the token the account was signed in
        // with.
        assertEquals(Result.Success(true), runBlocking { check.execute(BaseUseCase.None()) })

        HostDevice.newToken("token-2")
        // After a later token, the same check no longer returns Success(true).
        assertTrue(runBlocking { check.execute(BaseUseCase.None()) } != Result.Success(true))
    }
}
