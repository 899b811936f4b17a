/*
 * Drives chat rooms between "tom" and "nina" on the chat servers HostDevice starts, with
 * HostSpeaker shadowing the speaker. openRoom lets the partner send first so the room "tom_nina"
 * exists, logs the member in and opens it as the chat list does. The tests then act in the room
 * and check both the rows on screen and ChatArea's or BackendStandIn's record. The expiry tests
 * close every screen between Tom's side and Nina's side, so each opens its own room fresh.
 */
package com.weltalio.ui.activity

import android.app.Activity
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.HostDevice
import app.HostSpeaker
import backend.BackendStandIn
import backend.ChatArea
import com.honey.yeobo.R
import kr.co.weltalio.amasia.ui.ChatPinSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Jobs 41-43: a room's settings, expiring photos, and following or blocking the partner from the room. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostSpeaker::class])
class ChatRoomSettingsTest {

    @Before
    fun setUp() {
        HostDevice.pointAtStandIn()
        HostDevice.startChatServers()
        // Tom starts with 500 pins, and Nina's chatPin starts at 30.
        HostDevice.addMember("tom", "secret1", "Tom", "M").pin = 500
        HostDevice.addMember("nina", "secret2", "Nina", "F").chatPin = 30
    }

    @After
    fun stop() {
        HostDevice.closeScreens()
        BackendStandIn.stop()
    }

    /** Logs the member in (saved log-in) and opens the room with the other one as the chat list does. */
    private fun openRoom(me: String, password: String, partner: String): ChatActivity {
        // The partner's first message creates the room before the member signs in.
        HostDevice.peerSends(partner, me, "Hello")
        val main = HostDevice.openMain(me, password)
        // The room id is always "tom_nina", so this helper only serves these two members.
        HostDevice.waitFor { ChatArea.room("tom_nina") }
        // The room screen is opened from the intent the main screen starts, so it receives the
        // same extras as from the chat list.
        ChatActivity.start(main, partner)
        val room = HostDevice.open(ChatActivity::class.java, shadowOf(main).nextStartedActivity)
        HostDevice.waitFor { room.findViewById<TextView>(R.id.back_button).text.toString().takeIf { it.isNotEmpty() } } // the room's info came
        return room
    }

    /** Job 42: her self-destructing photo, once Tom opens it, expires on both sides (updateIsExpired, chat_system system_expired). */
    @Test
    fun herSelfDestructingPhotoExpiresForBothOnceHeOpensIt() {
        // The photo is sent before Tom opens the room, so it is among the loaded messages.
        HostDevice.peerSendsPhoto("nina", "tom")
        val room = openRoom("tom", "secret1", "nina")
        // Finds the first laid-out row in which the given icon is visible.
        fun photo(screen: ChatActivity, icon: Int) = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(icon)?.visibility == View.VISIBLE } }
        HostDevice.waitFor { photo(room, R.id.autoDeleteImageView) }!!.performClick()
        assertEquals(kr.co.weltalio.amasia.main.chatlist.chatroom.ChatPhotoImageActivity::class.java.name,
            HostDevice.waitFor { shadowOf(room).nextStartedActivity }!!.component!!.className) // it opens once
        assertTrue(HostDevice.waitFor { photo(room, R.id.lockIconImageView) } != null) // then his row locks it
        // Tom's screens are closed before Nina logs in on the same device.
        HostDevice.closeScreens()
        val hers = openRoom("nina", "secret2", "tom")
        assertTrue(HostDevice.waitFor { photo(hers, R.id.expiredIconImageView) } != null) // and hers shows it expired
    }

    /** Job 42: her self-destructing voice, once Tom taps its bubble and it plays to its end, expires on both sides. */
    @Test
    fun herSelfDestructingVoiceExpiresForBothOncePlayed() {
        // The voice message is sent before Tom opens the room.
        HostDevice.peerSendsVoice("nina", "tom")
        val room = openRoom("tom", "secret1", "nina")
        // Finds the first row that has a player state text, which marks a voice bubble.
        fun voice(screen: ChatActivity) = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.playerStateTextView) != null } }
        val bubble = HostDevice.waitFor { voice(room) }!!.findViewById<View>(R.id.contentArea)
        assertTrue(bubble.getGlobalVisibleRect(android.graphics.Rect())) // a finger can reach it
        bubble.performClick()
        // The backend's voice message is marked as expired once playback ends.
        assertEquals(true, HostDevice.waitFor { ChatArea.room("tom_nina")!!.messages.first { it["type"] == "voice" }["isExpired"] }) // updateIsExpired
        assertEquals("Expired", HostDevice.waitFor { voice(room)!!.findViewById<TextView>(R.id.playerStateTextView).text.toString().takeIf { it == "Expired" } })
        HostDevice.closeScreens()
        val hers = openRoom("nina", "secret2", "tom")
        // The null-safe chain keeps polling while Nina's rows are not yet laid out.
        assertEquals("Expired", HostDevice.waitFor { voice(hers)?.findViewById<TextView>(R.id.playerStateTextView)?.text?.toString()?.takeIf { it == "Expired" } })
    }

    /**
     * Waits for a dialog that is actually showing, then presses its right button.
     */
    private fun okOnDialog() = HostDevice.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        .findViewById<View>(R.id.basic_dialog_right_btn).performClick()

    @Test
    fun sheSetsTheRoomsPinPriceAndLeavesTheRoom() {
        val room = openRoom("nina", "secret2", "tom")
        // The pin area gets its click listener only once she has joined, so the test waits for the
        // listener before clicking.
        HostDevice.waitFor { room.findViewById<View>(R.id.pin_change_area).takeIf { it.hasOnClickListeners() } }!!.performClick() // once she has joined
        val started = HostDevice.waitFor { shadowOf(room).nextStartedActivityForResult }!!
        // The setting screen is opened from the for-result intent so its result can be handed back
        // to the room.
        val setting = HostDevice.open(ChatPinSettingActivity::class.java, started.intent)
        // Progress 20 leads to a room price of 70, both on screen and on the backend.
        setting.findViewById<SeekBar>(R.id.seekBar).progress = 20
        setting.findViewById<View>(R.id.ok_btn).performClick()
        HostDevice.waitFor { setting.takeIf { it.isFinishing } }
        // The setting screen's result intent is passed back to the room as RESULT_OK, as the
        // system would do.
        shadowOf(room).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(setting).resultIntent)
        HostDevice.waitFor { room.findViewById<TextView>(R.id.pin_textview).text.toString().takeIf { it == "70" } }
        assertEquals(70, ChatArea.room("tom_nina")!!.pin)
        assertEquals("system_pin", ChatArea.room("tom_nina")!!.lastMessage()!!["type"]) // Tom's app hears of it
        room.findViewById<View>(R.id.exit_btn).performClick()
        // Leaving the room asks for confirmation, and the room finishes only after that.
        okOnDialog()
        assertTrue(HostDevice.waitFor { room.takeIf { it.isFinishing } } != null)
    }

    @Test
    fun heFollowsUnfollowsAndBlocksHerFromTheRoom() {
        val room = openRoom("tom", "secret1", "nina")
        // The heart button toggles following: the first press adds nina, and the second removes
        // her.
        room.findViewById<View>(R.id.heart_btn).performClick()
        HostDevice.waitFor { BackendStandIn.account("tom")!!.following.takeIf { "nina" in it } }
        room.findViewById<View>(R.id.heart_btn).performClick()
        HostDevice.waitFor { BackendStandIn.account("tom")!!.following.takeIf { "nina" !in it } }
        assertTrue("nina" !in BackendStandIn.account("tom")!!.following)
        // Blocking also asks for confirmation. The room then finishes, and the backend records
        // nina as blocked.
        room.findViewById<View>(R.id.chat_room_block_btn).performClick()
        okOnDialog()
        HostDevice.waitFor { room.takeIf { it.isFinishing } }
        assertTrue("nina" in BackendStandIn.account("tom")!!.blocked)
    }

}
