package com.weltalio.fcm

import android.app.Activity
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
import kr.co.weltalio.amasia.util.AmasiaPreferences
import kr.co.weltalio.amasia.util.SHA256
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Pushes (job 75) and the messaging token (job 76), delivered as Firebase Cloud Messaging does. */
@RunWith(RobolectricTestRunner::class)
class BaseFirebaseMessagingServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtStandIn() {
        HostDevice.pointAtStandIn()
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "female")
        HostDevice.addMember("nina", "pw", "Nina", "female")
        AmasiaPreferences.getInstance().setString("userId", "mina")
        AmasiaPreferences.getInstance().setString("userPwd", SHA256.createSH256("secret1"))
    }

    @After
    fun stop() = BackendStandIn.stop()

    private fun <T> waitFor(value: () -> T?): T? {
        val until = System.currentTimeMillis() + 10_000
        var found = value()
        while (found == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            found = value()
        }
        return found
    }

    /** The saved log-in of the intro, then the main screen it opens. */
    private fun mainScreen(): Activity {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val next = waitFor { shadowOf(intro).nextStartedActivity }!!
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** What the push settings screen loads: the user's push on/off, which the service then reads. */
    private fun loadPushSetting() = runBlocking {
        GetMyPushSettingInfo(GlobalApplication.instance().appComponent.userRepository()).execute(Unit)
    }

    private fun posted() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun chatPushOpensTheRoomFromTheNotificationAndReportsItsMarketingCode() {
        val main = mainScreen()
        loadPushSetting()
        HostDevice.push(mapOf("type" to "chat", "senderId" to "nina", "title" to "Nina", "body" to "Hello", "mkt" to "spring"))

        assertEquals("Nina", posted().single().extras.getString("android.title"))
        val tap = HostDevice.tapNotification()!!
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        Instrumentation().callActivityOnNewIntent(main, tap)
        val room = waitFor { shadowOf(main).nextStartedActivity }!!
        assertEquals(ChatActivity::class.java.name, room.component!!.className)
        assertEquals("nina", room.getStringExtra("INTENT_CHAT_ROOM_RECEIVER"))
        assertEquals("spring", waitFor { TrackingArea.logs("mina", "tracking_push").firstOrNull() }!!["mkt"])
    }

    @Test
    fun hackleLinkOverridesTheTypeAndOpensTheWebPage() {
        val main = mainScreen()
        loadPushSetting()
        HostDevice.push(mapOf("type" to "chat", "senderId" to "nina",
            "hackle" to "{\"title\":\"Sale\",\"link\":\"yeobo://webview?value=https://example.org/sale\"}"))

        Instrumentation().callActivityOnNewIntent(main, HostDevice.tapNotification()!!)
        val page = waitFor { shadowOf(main).nextStartedActivity }!!
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(page.extras.toString().contains("https://example.org/sale"))
    }

    @Test
    fun nothingIsShownWhilePushesAreOffOrForAppsFlyerUninstallChecks() {
        HostDevice.push(mapOf("type" to "chat", "senderId" to "nina", "title" to "Nina"))
        assertTrue(posted().isEmpty())

        loadPushSetting()
        HostDevice.push(mapOf("af-uinstall-tracking" to "true", "title" to "Nina"))
        assertTrue(posted().isEmpty())
    }

    @Test
    fun withNobodySignedInTheNotificationStartsTheAppAndTheLogInOpensTheRoom() {
        mainScreen()
        loadPushSetting()
        session.AppSession.getInstance().user = null
        HostDevice.push(mapOf("type" to "chat", "senderId" to "nina", "title" to "Nina"))

        val tap = HostDevice.tapNotification()!!
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        val intro = Robolectric.buildActivity(IntroActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, waitFor { shadowOf(intro).nextStartedActivity }).setup().get()
        assertEquals("nina", waitFor { shadowOf(main).nextStartedActivity }!!.getStringExtra("INTENT_CHAT_ROOM_RECEIVER"))
    }

    @Test
    fun newTokenIsKeptSentWithTheLogInAndPassesTheDeviceCheck() {
        HostDevice.newToken("token-1")
        assertEquals("token-1", AppPrefs(app).deviceToken)

        mainScreen()
        assertEquals("token-1", BackendStandIn.account("mina").deviceToken)
        // The topic of her gender, queued for Google Play services by Firebase Messaging.
        val topics = app.getSharedPreferences("com.google.android.gms.appid", 0)
        assertEquals(listOf("S!F"), waitFor { topics.getString("topic_operation_queue", null)?.split(",")?.filter { it.isNotEmpty() } })
        val check = BooleanCheckUseCase(GlobalApplication.instance().appComponent.userApi())
        assertEquals(Result.Success(true), runBlocking { check.execute(BaseUseCase.None()) })

        HostDevice.newToken("token-2")
        assertTrue(runBlocking { check.execute(BaseUseCase.None()) } != Result.Success(true))
    }
}
