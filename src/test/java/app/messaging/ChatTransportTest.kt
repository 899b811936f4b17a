/*
 * Tests the chat transport end to end. A peer's message must reach the chat list and its badge,
 * and a text sent over the socket must return through the broker. A block must keep a room and
 * marked texts away. A second login of the same account must send the earlier one back to the
 * splash screen. Setup runs the backend and chat servers and adds two members. listen builds its
 * own RabbitMqClient whose listener queues every event, so a test can poll the events in arrival
 * order with a timeout.
 */
package app.messaging

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import account.state.AccessError
import app.HostDevice
import app.di.AppModule
import app.model.ChatEventType
import app.mapper.ChatRoomMapper
import app.pref.AppPrefs
import app.pref.UserPrefs
import app.usecase.GetChatRoomUseCase
import app.usecase.Result
import backend.BackendStandIn
import backend.ChatArea
import backend.SettingsArea
import chat.ChatServerStandIn
import com.honey.yeobo.R
import com.weltalio.GlobalApplication
import io.socket.client.IO
import kotlinx.coroutines.runBlocking
import kr.co.weltalio.amasia.main.chatlist.ChatListManager
import kr.co.weltalio.amasia.util.AmasiaPreferences
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChatTransportTest {

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServers() {
        HostDevice.pointAtStandIn()
        HostDevice.startChatServers()
        HostDevice.addMember("mina", "secret1", "Mina", "M")
        HostDevice.addMember("nina", "secret2", "Nina", "F")
    }

    @After
    fun stop() {
        HostDevice.closeScreens()
        BackendStandIn.stop()
    }

    /**
     * Pairs each TextView's id with its text, so a test can look for a text in one view, such as
     * the red dot.
     */
    private fun texts(view: View): List<Pair<Int, String>> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.id to view.text.toString())
        else -> emptyList()
    }

    @Test
    fun aMessageFromAnotherMemberReachesTheChatListAndItsBadge() {
        val activity = HostDevice.openMain("mina", "secret1")

        HostDevice.peerSends("nina", "mina", "Hello mina")
        // Polls ChatListManager until the room exists and holds the peer's message.
        HostDevice.until(45_000) { ChatListManager.getInstance().getRoom("mina_nina")?.lastMessageModel != null }

        val room = ChatListManager.getInstance().getRoom("mina_nina")!!
        assertEquals("Hello mina", room.lastMessageModel.message)
        assertEquals("Nina", room.receiverInfo.nickname)
        // One unread message gives a badge count of 1, which the main screen also shows in
        // red_dot_textview.
        assertEquals(1, ChatListManager.getInstance().badgeCount)
        HostDevice.until(45_000) { R.id.red_dot_textview to "1" in texts(activity.window.decorView) }
        assertEquals(true, R.id.red_dot_textview to "1" in texts(activity.window.decorView))
    }

    /** The events that reach the app's RabbitMqClient for the signed-in user, from now on. */
    private fun listen() = LinkedBlockingQueue<Pair<ChatEventType, JSONObject>>().also { events ->
        RabbitMqClient(UserPrefs(app), AppPrefs(app)).apply {
            setListener(object : RabbitMqClient.MessageListener {
                override fun onEvent(type: ChatEventType, json: JSONObject) {
                    // Events are queued in the order they arrive, and the tests take them one at a
                    // time with poll.
                    events.add(type to json)
                }
            })
            connect()
        }
    }

    @Test
    fun aTextTheAppSendsOverTheSocketComesBackThroughTheBrokerAsAMessage() {
        // RabbitMqClient and the socket read the user id and token from UserPrefs, and both are
        // built after this line.
        UserPrefs(app).apply { userId = "mina"; authToken = "token" }
        val events = listen()
        // The socket comes from the app's own module, so its connection settings are the app's.
        val socket = AppModule(GlobalApplication.instance()).provideSocket(AppPrefs(app), UserPrefs(app))
        val sender = ChatEventSender(socket, UserPrefs(app), "host-device")

        // The join is issued before the socket is connected. The wait that follows holds the text
        // back until the connection is up.
        sender.joinChannel("mina_nina", "nina", 0)
        HostDevice.until(45_000) { socket.isConnected }
        sender.sendText("mina_nina", "Hi Nina", 0, false, false)

        // Skips the JOIN events caused by the join above. poll returns null after ten seconds with
        // nothing queued, which ends the sequence, so first throws.
        val message = generateSequence { events.poll(10, TimeUnit.SECONDS) }.first { it.first != ChatEventType.JOIN }
        assertEquals(ChatEventType.MESSAGE, message.first)
        assertEquals("Hi Nina", message.second.getString("message"))
        assertEquals("nina", message.second.getString("receiverId"))
    }

    /** Job 43: once Nina blocked mina, his app is refused her room (channelInfo's mIsBlocked), and her texts marked isBlocked stay off his queue. */
    @Test
    fun herBlockRefusesHimHerRoomAndKeepsHerBlockedTextsFromHim() {
        // The block is set on the backend before login, so the app starts out blocked.
        SettingsArea.block("nina", "mina")
        HostDevice.logIn("mina", "secret1")
        val prefs = UserPrefs(app)
        val getRoom = GetChatRoomUseCase(ChatRoomMapper(prefs), GlobalApplication.instance().appComponent.chatRepository(), prefs)
        // GetChatRoomUseCase answers a room blocked by the other member with AccessError.Blocked.
        assertEquals(Result.Fail(AccessError.Blocked()), runBlocking { getRoom.execute(GetChatRoomUseCase.Request("mina_nina", true)) })

        val events = listen()
        // The marked text is sent first, so the first MESSAGE event being the unmarked text shows
        // that the marked one never reached the queue.
        HostDevice.peerSends("nina", "mina", "Not for you", blocked = true)
        HostDevice.peerSends("nina", "mina", "Hello again") // unmarked, as her app sends it once she has unblocked him

        val message = generateSequence { events.poll(10, TimeUnit.SECONDS) }.first { it.first == ChatEventType.MESSAGE }
        assertEquals("Hello again", message.second.getString("message"))
        assertEquals("Not for you", ChatArea.room("mina_nina")!!.messages[0]["message"]) // kept in the room for her
    }

    @Test
    fun aSecondLogInOfTheSameAccountSendsTheFirstBackToTheStart() {
        // mina's other device is on the chat server first, so it hears when this one logs in.
        val otherDevice = IO.socket(ChatServerStandIn.url(), IO.Options().apply { forceNew = true })
        val heard = LinkedBlockingQueue<Any>()
        // The other device logs in as the same user under a different device token.
        val login = JSONObject().put("userId", "mina").put("deviceToken", "push-token-other-device")
        otherDevice.on("login_check") { heard.add(it[0]) }
        otherDevice.on("connect") { otherDevice.emit("chatSocketLogin", login) }
        otherDevice.connect()
        HostDevice.openMain("mina", "secret1")
        // Waits up to fifteen seconds for the server's login_check to the other device, which
        // comes once the app has logged in; what arrives is not checked.
        heard.poll(15, TimeUnit.SECONDS)
        HostDevice.until { System.currentTimeMillis() > BackendStandIn.lastAnswerAt + 500 } // the main screen has loaded

        // The other device logs in again, which makes the app's session the earlier one.
        otherDevice.emit("chatSocketLogin", login)
        var restart: Intent? = null
        // Keeps the intent while polling, because nextStartedActivity removes each intent it
        // returns.
        HostDevice.until(45_000) { shadowOf(app).nextStartedActivity?.also { restart = it }?.component?.className?.endsWith("SplashActivity") == true }

        assertEquals("com.weltalio.ui.activity.SplashActivity", restart?.component?.className)
        // The stored user id must be cleared, and a missing value counts as empty.
        assertEquals("", AmasiaPreferences.getInstance().getString("userId") ?: "")
        otherDevice.disconnect()
    }
}
