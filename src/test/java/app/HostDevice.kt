package app

import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.Parcel
import android.graphics.Color
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.pref.AppPrefs
import backend.AlbumArea
import app.usecase.Result
import backend.BackendStandIn
import backend.StoreArea
import chat.ChatServerStandIn
import com.weltalio.network.service.HelloService
import io.socket.client.Ack
import io.socket.client.IO
import kr.co.weltalio.amasia.network.ApiClient
import org.apache.qpid.server.SystemLauncher
import org.apache.qpid.server.SystemLauncherListener
import org.apache.qpid.server.model.Broker
import org.apache.qpid.server.model.SystemConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import java.util.Base64
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import com.google.firebase.messaging.FirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import android.os.Looper
import java.time.Duration
import kotlin.concurrent.thread

/**
 * The host's part, for the tests and the start command: the device gets an ANDROID_ID (Robolectric's
 * host starts without one), an uptime, and the push token that Firebase Messaging would hand it, and the app's
 * server settings point at the backend stand-in, started afresh on a free loopback port.
 */
object HostDevice {

    /** What the app's exitProcess becomes on this host: the call ends with it instead of the test's JVM. */
    class ProcessExit(val status: Int) : SecurityException("exit $status")

    /** From now on, the app ending its process (System.exit) throws ProcessExit where it is called. */
    @Suppress("DEPRECATION", "removal")
    fun trapExit() = System.setSecurityManager(object : SecurityManager() {
        override fun checkExit(status: Int) = throw ProcessExit(status)
        override fun checkPermission(perm: java.security.Permission?) {}
    })
    private var brokerUri: String? = null

    fun pointAtStandIn(): AppPrefs {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "host-device")
        // A phone's uptime clock counts from its boot, long before the app starts (Robolectric's starts near 0).
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofHours(1))
        newToken("push-token-host-device")
        BackendStandIn.start(0)
        BackendStandIn.reset()
        // A fresh process holds no rooms or blocks: an earlier test's account must not leave its chat list or blocked members to this one.
        kr.co.weltalio.amasia.main.chatlist.ChatListManager.getInstance().clear()
        block.BlockManager.getInstance().clear()
        org.robolectric.Robolectric.setupContentProvider(HostGallery::class.java, android.provider.MediaStore.AUTHORITY)
        HelloService.baseUrl = BackendStandIn.baseUrl()
        ApiClient.baseUrl = BackendStandIn.baseUrl()
        com.weltalio.network.service.ExternalService.baseUrl = BackendStandIn.baseUrl() // the translation service's stand-in
        return AppPrefs(app).apply {
            baseUrl = BackendStandIn.baseUrl()
            oldBaseUrl = BackendStandIn.baseUrl()
            chatServer = BackendStandIn.baseUrl()
        }
    }

    /**
     * Another member, as that person's own sign-up would have left them at the stand-in: an account
     * with a profile photo (a small image in a colour of their own, uploaded to the stand-in).
     */
    fun addMember(id: String, password: String, nickname: String, gender: String): BackendStandIn.Account =
        BackendStandIn.addAccount(id, BackendStandIn.sha256(password), nickname, gender).apply {
            imageUrl = photo(id, (id.hashCode() and 0xff) * 360f / 256)
        }

    /** A special album as the celebrity's own registration leaves it: her photos uploaded, then registered. */
    fun addAlbum(owner: String, title: String, price: Int, photos: Int) =
        AlbumArea.addAlbum(owner, title, price, (1..photos).map { photo("$owner-$title-$it", it * 360f / photos) })

    /** A small image in a colour of its own, uploaded to the stand-in; its URL. */
    private fun photo(name: String, hue: Float): String {
        val photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.HSVToColor(floatArrayOf(hue, 0.5f, 0.8f)))
        val png = java.io.ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return BackendStandIn.storeFile("$name.png", png.toByteArray())
    }

    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Creates and shows the activity as the system starts it; closeScreens closes it (and its connections) again. */
    fun <T : Activity> open(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).also { screens.add(it) }.setup().get()

    fun closeScreens() {
        // What the last taps posted runs first: ButterKnife takes clicks again only once its posted re-enable has run.
        ShadowLooper.idleMainLooper()
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
    }

    /** Lets the app run (its main looper and its threads) until value gives non-null, for up to limitMs. */
    fun <T> waitFor(limitMs: Long = 10_000, value: () -> T?): T? {
        val until = System.currentTimeMillis() + limitMs
        var found = value()
        while (found == null && System.currentTimeMillis() < until) {
            // With the choreographer paused (openMain), the clock moves on so that frames and delayed work run.
            if (ShadowChoreographer.isPaused()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) else ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            found = value()
        }
        return found
    }

    /**
     * A notice on the main screen that opens link when its image is tapped, for every member as
     * the admin tool would post it (gender as the app reads it: "M", else "F").
     */
    fun addNotice(link: String) {
        val image = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(255, 183, 77)) }
        val png = java.io.ByteArrayOutputStream().also { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val url = BackendStandIn.storeFile("notice.png", png.toByteArray())
        BackendStandIn.accounts().map { (if (it.gender == "M") "M" else "F") to it.country }.distinct().forEach { (gender, country) ->
            BackendStandIn.addPopup(gender, country, "main", "Notice", url, link)
        }
    }

    /**
     * Firebase Cloud Messaging's part: a data message with these fields reaches the app's messaging
     * service (the one its manifest registers for MESSAGING_EVENT), on a worker thread, as FCM's
     * client hands it over.
     */
    fun push(data: Map<String, String>) =
        toMessagingService(Intent("com.google.android.c2dm.intent.RECEIVE").apply { data.forEach { (k, v) -> putExtra(k, v) } })

    /** FCM issues the app a new registration token. */
    fun newToken(token: String) =
        toMessagingService(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token))

    @Suppress("UNCHECKED_CAST")
    private fun toMessagingService(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val name = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0
        ).single().serviceInfo.name
        val service = Robolectric.buildService(Class.forName(name) as Class<Service>).create().get()
        thread { (service as FirebaseMessagingService).handleIntent(intent) }.join()
    }

    /**
     * The intent that tapping the last posted notification starts. It reaches the activity through
     * a Parcel, as it does when the system starts the activity from another process.
     */
    fun tapNotification(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull() ?: return null
        val parcel = Parcel.obtain()
        parcel.writeParcelable(shadowOf(posted.contentIntent).savedIntent, 0)
        parcel.setDataPosition(0)
        return parcel.readParcelable<Intent>(Intent::class.java.classLoader, Intent::class.java)!!
            .apply { setExtrasClassLoader(app.classLoader); parcel.recycle() }
    }

    /**
     * The app's realtime servers, which hello then hands out: Apache Qpid Broker-J (a real AMQP
     * 0-9-1 broker) in memory on a free loopback port, started once, and the chat-server stand-in,
     * both emptied of the last run's members.
     */
    fun startChatServers(): AppPrefs {
        val uri = brokerUri ?: startBroker().also { brokerUri = it }
        ChatServerStandIn.start(uri)
        ChatServerStandIn.reset()
        return AppPrefs(RuntimeEnvironment.getApplication()).apply {
            chatServer = ChatServerStandIn.url()
            amqpUrl = ChatServerStandIn.amqpServer()
            amqpKey = "standin:standin"
        }
    }

    private fun startBroker(): String {
        val config = """{"name":"broker","modelVersion":"9.0","authenticationproviders":[{"name":"plain","type":"Plain",
            "secureOnlyMechanisms":[],"users":[{"name":"standin","type":"managed","password":"standin"}]}],
            "ports":[{"name":"AMQP","port":0,"bindingAddress":"127.0.0.1","protocols":["AMQP_0_9_1"],"authenticationProvider":"plain",
            "virtualhostaliases":[{"name":"nameAlias","type":"nameAlias"},{"name":"defaultAlias","type":"defaultAlias"}]}],
            "virtualhostnodes":[{"name":"default","type":"Memory","defaultVirtualHostNode":"true",
            "virtualHostInitialConfiguration":"{\"type\":\"Memory\"}"}]}"""
        var system: SystemConfig<*>? = null
        SystemLauncher(object : SystemLauncherListener.DefaultSystemLauncherListener() {
            override fun onContainerResolve(systemConfig: SystemConfig<*>) {
                system = systemConfig
            }
        }).startup(mapOf("type" to "Memory", "startupLoggedToSystemOut" to false,
            "initialConfigurationLocation" to "data:;base64," + Base64.getEncoder().encodeToString(config.toByteArray())))
        val broker = system!!.getContainer(Broker::class.java) as Broker<*>
        return "amqp://standin:standin@127.0.0.1:" + broker.ports.first().boundPort
    }

    /**
     * Another member's app, on another device, sends `to` a text as ChatEventSender would: it logs
     * in to the chat server, enters their room (maleId_femaleId) and sends (with blocked, marked isBlocked
     * as a text to a member the sender blocked); returns once stored.
     */
    fun peerSends(from: String, to: String, text: String, type: String = "text", blocked: Boolean = false) {
        val sender = BackendStandIn.account(from)
        val (maleId, femaleId) = if (sender.gender == "F") to to from else from to to
        onOtherDevice(from, "chat_join" to JSONObject().put("channelId", "${maleId}_$femaleId").put("userId", from)
            .put("maleId", maleId).put("femaleId", femaleId).put("isSecret", false),
            "chat_message" to JSONObject().put("message", text).put("type", type).put("senderId", from)
                .put("receiverId", to).put("channelId", "${maleId}_$femaleId").put("gender", sender.gender)
                .put("sentTime", System.currentTimeMillis()).put("nickname", sender.nickname)
                .apply { if (blocked) put("isBlocked", true) })
    }

    /** [from]'s app, its auto-delete on, sends a photo as ChatSendUseCase makes it: {"url", "setExpired": true}. */
    fun peerSendsPhoto(from: String, to: String) =
        peerSends(from, to, JSONObject().put("url", photo("$from-photo", 120f)).put("setExpired", true).toString(), "photo")

    /** [from]'s app, its auto-delete on, sends a second of voice as ChatRoomViewModel.onVoiceSelected makes it: {"url", "time", "setExpired": true}. */
    fun peerSendsVoice(from: String, to: String) {
        val wav = java.nio.ByteBuffer.allocate(8044).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(8036)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(8000).array()
        peerSends(from, to, JSONObject().put("url", BackendStandIn.storeFile("$from-voice.wav", wav)).put("time", 1000)
            .put("setExpired", true).toString(), "voice")
    }

    /** The account's app logs in to the chat server on another device. */
    fun logInElsewhere(userId: String) = onOtherDevice(userId)

    /** Logs [userId] in through the app's own log-in use case, as the log-in screen does; its result. */
    fun logIn(userId: String, password: String) = kotlinx.coroutines.runBlocking {
        com.weltalio.GlobalApplication.instance().appComponent.loginUseCase()
            .login(app.usecase.LoginUseCase.Request(userId, password, app.usecase.LoginUseCase.LoginType.HARD))
    }

    /**
     * For the store's tests: userId (nickname: the id, capitalised) logged in through the app's log-in
     * use case, with pins of these kinds granted (StoreArea.grant) and the item store's two pin products on sale.
     */
    fun logInToStore(userId: String, password: String, gender: String, vararg pins: Pair<String, Int>) {
        pointAtStandIn()
        BackendStandIn.addAccount(userId, BackendStandIn.sha256(password), userId.replaceFirstChar { it.uppercase() }, gender)
        pins.forEach { (type, count) -> StoreArea.grant(userId, type, "$count") }
        StoreArea.product("pins_100", "1,200", "0.99", "100", "0")
        StoreArea.product("pins_500", "5,500", "4.99", "500", "50")
        assertEquals(Result.Success(true), logIn(userId, password))
    }

    /** Lets the app run until done holds, for up to limitMs; whether it did. */
    fun until(limitMs: Long = 10_000, done: () -> Boolean): Boolean = waitFor(limitMs) { done().takeIf { it } } != null

    /** The texts a view holds (only those that show, with shownOnly), its children's in order. */
    fun texts(view: View, shownOnly: Boolean = false): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), shownOnly) }
        is TextView -> if (!shownOnly || view.isShown) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    /** Clicks the view, in the showing dialog first, and lets what the click posted run. */
    fun click(activity: Activity, id: Int) {
        (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id) ?: activity.findViewById<View>(id)).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The texts of the dialog that shows. */
    fun dialogTexts(shownOnly: Boolean = false): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it, shownOnly) } ?: emptyList()

    /** [userId]'s saved log-in: the intro logs in again and opens the main screen, which is returned (closeScreens closes both). */
    @Suppress("UNCHECKED_CAST")
    fun openMain(userId: String, password: String): Activity {
        kr.co.weltalio.amasia.util.AmasiaPreferences.getInstance().setString("userId", userId)
        kr.co.weltalio.amasia.util.AmasiaPreferences.getInstance().setString("userPwd", kr.co.weltalio.amasia.util.SHA256.createSH256(password))
        ShadowChoreographer.setPaused(true) // frames wait for the clock: the home tab's check-in animation repeats without end
        val intro = open(kr.co.weltalio.amasia.account.IntroActivity::class.java)
        val next = waitFor { shadowOf(intro).nextStartedActivity }!!
        return open(Class.forName(next.component!!.className) as Class<Activity>, next)
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } // its first frames lay the tabs out
    }

    /** userId's app on another device: logs in to the chat server, emits the events, and returns once the last was answered. */
    private fun onOtherDevice(userId: String, vararg events: Pair<String, JSONObject>) {
        val socket = IO.socket(ChatServerStandIn.url(), IO.Options().apply { forceNew = true })
        val all = listOf("chatSocketLogin" to JSONObject().put("userId", userId).put("deviceToken", "push-token-other-device")) + events
        val answered = CountDownLatch(1)
        socket.on("connect") {
            all.dropLast(1).forEach { (event, json) -> socket.emit(event, json) }
            socket.emit(all.last().first, all.last().second, Ack { answered.countDown() })
        }
        socket.connect()
        answered.await(10, TimeUnit.SECONDS)
        socket.disconnect()
    }
}
