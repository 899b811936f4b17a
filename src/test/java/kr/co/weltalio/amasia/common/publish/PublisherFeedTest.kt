/*
 * Sets up Nina as a publisher and Bob as her 30-day subscriber in BackendStandIn. The tests then
 * drive the publisher's own chatroom, her fans list and the subscriber's post screen, with
 * HostMicrophone and HostSpeaker shadowing audio. logIn repeats what the log-in screen does, so
 * each switch of member reloads the subscriptions and the chat list before screens open. Post
 * texts are read by walking the visible views of a laid-out RecyclerView. Voice posts are checked
 * through MessageAdapter items and the bytes BackendStandIn stored.
 */
package kr.co.weltalio.amasia.common.publish

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.HostDevice
import app.HostMicrophone
import app.HostSpeaker
import app.usecase.LoginUseCase
import backend.AlbumArea
import backend.BackendStandIn
import chat.MessageAdapter
import com.honey.yeobo.R
import com.weltalio.GlobalApplication
import com.weltalio.ui.activity.ChatActivity
import kotlinx.coroutines.runBlocking
import kr.co.weltalio.amasia.main.chatlist.ChatListManager
import kr.co.weltalio.amasia.model.MessageModel
import kr.co.weltalio.amasia.util.AMActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.AppSession
import java.time.Duration

/** Jobs 57-58: a publisher posts to her feed (a text, a voice from her room's panel), sees her fans, and her subscriber reads the post; a subscriber reads her posts and opens a chat with her. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostMicrophone::class, HostSpeaker::class])
class PublisherFeedTest {

    @Before
    fun members() {
        HostDevice.pointAtStandIn()
        HostDevice.addMember("nina", "pw1", "Nina", "F").apply { publisher = true; chatPin = 300 }
        HostDevice.addMember("bob", "pw2", "Bob", "M").apply { pin = 2000 }
        // The subscription is written to BackendStandIn directly, so Bob is already a fan before
        // anyone logs in, and his post screen shows 30 days left.
        AlbumArea.subscribe("bob", "nina", 30)
    }

    @After
    fun stop() {
        HostDevice.closeScreens()
        BackendStandIn.stop()
    }

    /** Logs in as the log-in screen does, and loads the subscriptions and the chat list after it. */
    private fun logIn(id: String, password: String) {
        runBlocking {
            GlobalApplication.instance().appComponent.loginUseCase().login(LoginUseCase.Request(id, password, LoginUseCase.LoginType.HARD))
        }
        // The chat list load is chained inside the subscription callback, so it starts only after
        // the subscriptions arrive. loaded turns true only when both are done, and a failed fetch
        // never sets it.
        var loaded = false
        SubscriptionManager.getInstance().fetchSubscribes(object : SubscriptionManager.SubscribeCallback {
            override fun onSuccess() = ChatListManager.getInstance().loadChatList(null, null, object : ChatListManager.ChatListListener {
                override fun onLoaded() { loaded = true }
            })
            override fun onFailure() {}
        })
        HostDevice.waitFor { loaded.takeIf { it } }
    }

    /**
     * Collects text depth-first from visible views only, so hidden rows or labels add nothing, and
     * neither does any view that is neither a group nor a TextView.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun posts(screen: android.app.Activity, count: Int): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        HostDevice.waitFor { list.adapter!!.itemCount.takeIf { it == count } }
        // Measuring and laying out the list in an 800 by 4000 box makes the RecyclerView create
        // and bind its rows, so their texts can be read.
        list.measure(0, 0); list.layout(0, 0, 800, 4000)
        // Drops blank texts and any text containing a colon, leaving the texts the tests compare
        // as posts.
        return texts(list).filter { it.isNotBlank() && ":" !in it }
    }

    @Test
    fun herPostReachesHerFeedAndSheSeesHerFans() {
        AlbumArea.post(BackendStandIn.account("nina"), "text", "Hello fans")
        logIn("nina", "pw1")
        assertEquals(1, AppSession.getInstance().publishModel.fanCount)

        val feed = HostDevice.open(PublisherChatroomActivity::class.java)
        assertEquals("My feed · 1 fans", feed.findViewById<TextView>(R.id.titleTextView).text.toString())
        feed.findViewById<TextView>(R.id.message_edittext).text = "New photos tonight"
        feed.findViewById<View>(R.id.send_btn).performClick()
        // The seeded post and the one just sent come back in that order once the list holds two
        // items.
        assertEquals(listOf("Hello fans", "New photos tonight"), posts(feed, 2))

        val fans = HostDevice.open(MyFansActivity::class.java)
        HostDevice.waitFor { fans.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount.takeIf { it == 1 } }
        assertEquals("bob", (fans.findViewById<RecyclerView>(R.id.recyclerview).adapter as MyFansAdapter).getItem(0).user.userId)

        // Her subscriber then reads the new post.
        logIn("bob", "pw2")
        assertEquals(listOf("Hello fans", "New photos tonight"), posts(HostDevice.open(PublishPostActivity::class.java, Intent().putExtra("publisherId", "nina")), 2))
    }

    @Test
    fun aPostThatCannotReachTheServerEndsItsWaitAndSaysSo() {
        logIn("nina", "pw1")
        val feed = HostDevice.open(PublisherChatroomActivity::class.java)
        // True while AMActivity's private progressDialog field is set on the feed screen.
        fun waiting() = AMActivity::class.java.getDeclaredField("progressDialog").apply { isAccessible = true }.get(feed) != null
        // The feed's own initial load must finish first, or its wait dialog would be mistaken for
        // the one opened by the send.
        HostDevice.until { !waiting() }
        BackendStandIn.stop()
        feed.findViewById<TextView>(R.id.message_edittext).text = "New photos tonight"
        feed.findViewById<View>(R.id.send_btn).performClick()
        assertEquals(true, HostDevice.until { feed.getString(R.string.network_error) in HostDevice.dialogTexts() })
        // Once the network error is shown, the send's wait dialog is gone.
        assertEquals(false, waiting())
    }

    @Test
    fun sheRecordsAVoiceInHerRoomsPanelAndHerSubscriberPlaysIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        logIn("nina", "pw1")
        val feed = HostDevice.open(PublisherChatroomActivity::class.java)
        // The plus button opens the bottom panel, and its voice button puts a recorder, with its
        // own send button, into fragment_container.
        feed.findViewById<View>(R.id.plus_btn).performClick()
        feed.findViewById<View>(R.id.bottom_view).findViewById<View>(R.id.voice_btn).performClick()
        val send = HostDevice.waitFor { feed.findViewById<View>(R.id.fragment_container).findViewById<View>(R.id.send_btn) }!!
        Thread.sleep(1200) // the microphone hears a tone, and the recorder's bar grows
        // Idling 100 ms of main-looper time lets the recorder's posted updates run before send is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        send.performClick()
        val list = feed.findViewById<RecyclerView>(R.id.recyclerview)
        // Each poll advances the main looper by 100 ms, so the upload and the list update can run
        // until exactly one message is listed.
        HostDevice.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); list.adapter!!.itemCount.takeIf { it == 1 } }
        assertEquals(MessageModel.MessageType.MY_VOICE, (list.adapter as MessageAdapter).getItem(0).type)

        logIn("bob", "pw2")
        val his = HostDevice.open(PublishPostActivity::class.java, Intent().putExtra("publisherId", "nina"))
            .findViewById<RecyclerView>(R.id.recyclerview)
        HostDevice.waitFor { his.adapter!!.itemCount.takeIf { it == 1 } }
        val voice = (his.adapter as MessageAdapter).getItem(0)
        assertEquals("RIFF", String(BackendStandIn.file(voice.message)!!.copyOf(4))) // her recording, uploaded
        // The list is laid out so that position 0 has a view holder to click.
        his.measure(0, 0); his.layout(0, 0, 800, 4000)
        his.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Clicking the voice row moves that same MessageModel to PLAYING, with HostSpeaker
        // shadowing playback.
        assertEquals(MessageModel.VoiceStatus.PLAYING, voice.voiceStatus)
    }

    @Test
    fun herSubscriberReadsHerPostsAndOpensAChatWithHer() {
        AlbumArea.post(BackendStandIn.account("nina"), "text", "Hello fans")
        AlbumArea.post(BackendStandIn.account("nina"), "text", "New photos tonight")
        logIn("bob", "pw2")
        // As her row in the chat list opens it.
        val feed = HostDevice.open(PublishPostActivity::class.java, Intent().putExtra("publisherId", "nina"))
        // The 30 days left come from the AlbumArea.subscribe call in the setup.
        assertEquals("Nina · 30 days left", feed.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals(listOf("Hello fans", "New photos tonight"), posts(feed, 2))

        feed.findViewById<View>(R.id.chat_btn).performClick()
        val chat = shadowOf(feed).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("nina", chat.getStringExtra("INTENT_CHAT_ROOM_RECEIVER"))
    }
}
