package com.weltalio.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.HostDevice
import app.HostDevice.texts
import app.hostAnswer
import chat.viewholder.ChatTranslateViewHolder
import backend.BackendStandIn
import backend.ChatArea
import backend.ChatRoomArea
import com.honey.yeobo.R
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 36-40, 44: mina (a man) opens his room with Nina and writes to her, at the price her room sets: text, photos (her expired one seen once more), voice, emoticons; her messages translated. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [app.HostMicrophone::class, app.HostSpeaker::class])
class ChatRoomTest {

    @Before
    fun setUp() {
        HostDevice.pointAtStandIn()
        HostDevice.startChatServers()
        HostDevice.addMember("mina", "secret1", "Mina", "M").pin = 100
        HostDevice.addMember("nina", "secret2", "Nina", "F").chatPin = 30
        HostDevice.peerSends("nina", "mina", "Hello mina")
    }

    @After
    fun stop() {
        HostDevice.closeScreens()
        BackendStandIn.stop()
    }

    /** Logs mina in (saved log-in), then opens the room with Nina as the app's starter does. */
    private fun openRoom(): ChatActivity {
        val main = HostDevice.openMain("mina", "secret1")
        HostDevice.waitFor { ChatArea.room("mina_nina") }
        ChatActivity.start(main, "nina")
        val room = HostDevice.open(ChatActivity::class.java, shadowOf(main).nextStartedActivity)
        HostDevice.waitFor { texts(room.window.decorView).takeIf { "Hello mina" in it } }
        return room
    }

    private fun send(room: ChatActivity, text: String) {
        room.findViewById<TextView>(R.id.message_edittext).text = text
        HostDevice.waitFor { room.findViewById<View>(R.id.send_btn).takeIf { it.visibility == View.VISIBLE } }!!.performClick()
    }

    /** The screen that the room opened (the app's picker or camera) gets the host app's answer and hands its result back to the room. */
    private fun throughHost(room: Activity) {
        val started = HostDevice.waitFor { shadowOf(room).nextStartedActivity }!!
        @Suppress("UNCHECKED_CAST")
        val screen = HostDevice.open(Class.forName(started.component!!.className) as Class<Activity>, started)
        val asked = HostDevice.waitFor { shadowOf(screen).nextStartedActivity }!!
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, hostAnswer(screen, asked))
        HostDevice.waitFor { screen.isFinishing.takeIf { it } }
        shadowOf(room).receiveResult(started, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** The rows of the room's list that show their message with that holder. */
    private inline fun <reified T> rows(room: ChatActivity) = room.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
        .let { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<T>() }

    /** The last message of that type that reached the chat server (its first connection can take a while). */
    private fun sent(type: String) = HostDevice.waitFor(30_000) { ChatArea.room("mina_nina")!!.lastMessage()!!.takeIf { it["type"] == type } }!!

    @Test
    fun opensTheRoomAndSendsATextAtTheRoomsPrice() {
        val room = openRoom()
        val pins = BackendStandIn.account("mina")!!.pin // after the log-in's check-in pins
        assertEquals(0, ChatArea.room("mina_nina")!!.unread("mina")) // opening read Nina's message
        send(room, "Hi nina")
        val sent = HostDevice.waitFor(30_000) { ChatArea.room("mina_nina")!!.lastMessage()!!.takeIf { it["senderId"] == "mina" } }!!
        assertNotNull(HostDevice.waitFor { texts(room.findViewById(R.id.recyclerview)).takeIf { "Hi nina" in it } })
        assertEquals(listOf("mina", "nina", "Hi nina"), listOf(sent["senderId"], sent["receiverId"], sent["message"]))
        assertEquals(pins - 30, BackendStandIn.account("mina")!!.pin)
    }

    @Test
    fun pullingForOlderMessagesKeepsTheNewest() {
        val room = openRoom()
        val list = room.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview).adapter as androidx.recyclerview.widget.ListAdapter<*, *>
        val shown = list.currentList
        val swipy = room.findViewById<SwipyRefreshLayout>(R.id.swipy)
        swipy.isRefreshing = true // as the pull at the top leaves it
        (SwipyRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipy) as SwipyRefreshLayout.OnRefreshListener)
            .onRefresh(SwipyRefreshLayoutDirection.TOP)
        HostDevice.waitFor { list.currentList.takeIf { !swipy.isRefreshing && it !== shown } }
        assertEquals(listOf("Hello mina"), list.currentList.mapNotNull { (it as com.weltalio.model.Chat).message?.message })
    }

    @Test
    fun sendsTheGallerysPhotos() {
        val room = openRoom()
        room.findViewById<View>(R.id.gallery_btn).performClick() // the input panel's gallery button
        throughHost(room)
        // Both gallery photos went up (uploadFiles) and through the chat server to Nina, in the order picked.
        val photos = HostDevice.waitFor { ChatArea.room("mina_nina")!!.messages.filter { it["type"] == "photo" }.takeIf { it.size == 2 } }!!
        val urls = photos.map { org.json.JSONObject(it["message"] as String).getString("url") }
        assertEquals(listOf("nina", "nina"), photos.map { it["receiverId"] })
        assertEquals(2, urls.filter { BackendStandIn.file(it) != null }.size)
    }

    @Test
    fun sendsAnEmoticonFromTheDialog() {
        val room = openRoom()
        room.findViewById<View>(R.id.emoticon_btn).performClick()
        val dialog = HostDevice.waitFor { ShadowDialog.getLatestDialog() as? kr.co.weltalio.amasia.ui.EmoticonDialog }!!
        val face = HostDevice.waitFor { dialog.findViewById<ViewGroup>(R.id.viewpager).getChildAt(0) }!!.findViewById<View>(R.id.img0)
        face.performClick()
        assertEquals(face.tag.toString(), sent("emoticon")["message"]) // as Nina's app gets it
        assertNotNull(HostDevice.waitFor { rows<chat.viewholder.ChatEmoticonHolder>(room).firstOrNull() })
    }

    @Test
    fun recordsAndSendsAVoiceMessage() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val room = openRoom()
        room.findViewById<View>(R.id.voice_btn).performClick() // the input panel's voice button
        val sheet = HostDevice.waitFor { room.supportFragmentManager.fragments.filterIsInstance<app.ui.fragment.RecordVoiceFragment>().firstOrNull()?.view }!!
        listOf(R.id.playBtn, R.id.playBtn, R.id.submitBtn).forEach { button -> // record, stop, send
            sheet.findViewById<View>(button).performClick()
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            if (button == R.id.playBtn) Thread.sleep(1200) // the microphone hears a tone
        }
        val voice = org.json.JSONObject(sent("voice")["message"] as String)
        assertEquals("RIFF", String(BackendStandIn.file(voice.getString("url"))!!.copyOf(4))) // the recording, uploaded
        assert(voice.getInt("time") >= 1000)
        assertNotNull(HostDevice.waitFor { rows<chat.viewholder.ChatMyVoiceViewHolder>(room).firstOrNull() })
    }

    @Test
    fun translatesHerMessageOnceAndKeepsTheTranslation() {
        HostDevice.peerSends("nina", "mina", "안녕하세요 미나 씨")
        val room = openRoom()
        val row = { rows<ChatTranslateViewHolder>(room).firstOrNull { "안녕하세요 미나 씨" in texts(it.itemView) } } // as the list shows it now (its polling rebinds rows)
        HostDevice.waitFor { row()?.itemView?.takeIf { it.findViewById<View>(R.id.translateExplainTextView).visibility == View.VISIBLE } }!!
            .findViewById<View>(R.id.contentArea).performClick() // tap to translate, once the row offers it
        assertEquals("[en] 안녕하세요 미나 씨", HostDevice.waitFor {
            row()?.itemView?.findViewById<TextView>(R.id.translateTextview)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString() })
        assertEquals(listOf("안녕하세요 미나 씨"), ChatRoomArea.TRANSLATED)
        assertEquals("[en] 안녕하세요 미나 씨", row()!!.chatPref.getTranslation("안녕하세요 미나 씨")) // kept, so the next look is the app's own
    }

    @Test
    fun herExpiredPhotoIsSeenOnceMoreForItsPrice() {
        HostDevice.peerSendsPhoto("nina", "mina")
        val photo = ChatArea.room("mina_nina")!!.lastMessage()!!
        photo["isExpired"] = true // he opened it once (updateIsExpired)
        val room = openRoom()
        val pins = BackendStandIn.account("mina")!!.pin
        HostDevice.waitFor { rows<chat.viewholder.ChatOtherPhotoViewHolder>(room).firstOrNull() }!!.itemView.performClick()
        HostDevice.waitFor { (ShadowDialog.getLatestDialog() as? app.dialog.MessageDialog)?.takeIf { it.isShowing } }!!
            .findViewById<View>(R.id.ok_btn).performClick() // "See it once more for 50 pins?"
        assertNotNull(HostDevice.waitFor { shadowOf(room).nextStartedActivity }) // the photo screen
        assertEquals(pins - ChatRoomArea.moreViewPin, BackendStandIn.account("mina")!!.pin)
        assert(org.json.JSONObject(photo["message"] as String).getBoolean("moreFinish")) // no further look
    }

    @Test
    fun aFirstFreeCouponPaysTheFirstMessage() {
        ChatRoomArea.FREE_COUPONS["mina"] = 1
        val room = openRoom()
        val pins = BackendStandIn.account("mina")!!.pin
        send(room, "Hi nina")
        HostDevice.waitFor { ChatArea.room("mina_nina")!!.lastMessage()!!.takeIf { it["senderId"] == "mina" } }
        assertEquals(pins, BackendStandIn.account("mina")!!.pin)
        assertEquals(0, ChatRoomArea.FREE_COUPONS["mina"])
    }

    @Test
    fun tooFewPinsOfferPinsInsteadOfSending() {
        BackendStandIn.account("mina")!!.pin = 10
        val room = openRoom()
        HostDevice.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }?.dismiss() // the free-coupon notice
        send(room, "Hi nina")
        val dialog = HostDevice.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && room.getString(R.string.chat_room_not_enough_pin) in texts(it.window!!.decorView) } }
        assertNotNull(dialog)
        assertEquals("Hello mina", ChatArea.room("mina_nina")!!.lastMessage()!!["message"])
    }

    @Test
    fun aRestrictedWordIsRefusedWithTheAppsMessage() {
        BackendStandIn.RESTRICT_WORDS.add("kakao")
        val room = openRoom()
        send(room, "my KakaoTalk id?")
        val toast = HostDevice.waitFor { ShadowToast.getTextOfLatestToast() }
        assertEquals(room.getString(R.string.toast_chatting_badword) + " (60)", toast)
        assertEquals("Hello mina", ChatArea.room("mina_nina")!!.lastMessage()!!["message"])
    }
}
