package app

import android.graphics.Bitmap
import android.graphics.Color
import android.provider.Settings
import app.pref.AppPrefs
import backend.BackendStandIn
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
import org.robolectric.RuntimeEnvironment
import java.util.Base64
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The host's part, for the tests and the start command: the device gets an ANDROID_ID (Robolectric's
 * host starts without one) and the push token that Firebase Messaging would hand it, and the app's
 * server settings point at the backend stand-in, started afresh on a free loopback port.
 */
object HostDevice {

    private var brokerUri: String? = null

    fun pointAtStandIn(): AppPrefs {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "host-device")
        AppPrefs(app).deviceToken = "push-token-host-device"
        BackendStandIn.start(0)
        BackendStandIn.reset()
        org.robolectric.Robolectric.setupContentProvider(HostGallery::class.java, android.provider.MediaStore.AUTHORITY)
        HelloService.baseUrl = BackendStandIn.baseUrl()
        ApiClient.baseUrl = BackendStandIn.baseUrl()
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
    fun addMember(id: String, password: String, nickname: String, gender: String): BackendStandIn.Account {
        val photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.HSVToColor(floatArrayOf((id.hashCode() and 0xff) * 360f / 256, 0.5f, 0.8f)))
        val png = java.io.ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return BackendStandIn.addAccount(id, BackendStandIn.sha256(password), nickname, gender).apply {
            imageUrl = BackendStandIn.storeFile("$id.png", png.toByteArray())
        }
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
     * in to the chat server, enters their room (maleId_femaleId) and sends; returns once stored.
     */
    fun peerSends(from: String, to: String, text: String) {
        val sender = BackendStandIn.account(from)
        val (maleId, femaleId) = if (sender.gender == "F") to to from else from to to
        onOtherDevice(from, "chat_join" to JSONObject().put("channelId", "${maleId}_$femaleId").put("userId", from)
            .put("maleId", maleId).put("femaleId", femaleId).put("isSecret", false),
            "chat_message" to JSONObject().put("message", text).put("type", "text").put("senderId", from)
                .put("receiverId", to).put("channelId", "${maleId}_$femaleId").put("gender", sender.gender)
                .put("sentTime", System.currentTimeMillis()).put("nickname", sender.nickname))
    }

    /** The account's app logs in to the chat server on another device. */
    fun logInElsewhere(userId: String) = onOtherDevice(userId)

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
