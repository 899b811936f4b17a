package app.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.HostDevice
import app.HostDevice.texts
import backend.BackendStandIn
import backend.ChatArea
import backend.StoreArea
import com.honey.yeobo.R
import com.weltalio.ui.activity.ChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 48: in his room with Nina, mina picks a gift from the room's menu; its price is taken and Nina gets it. */
@RunWith(RobolectricTestRunner::class)
class PurchaseGiftDialogTest {

    @Before
    fun signIn() {
        HostDevice.logInToStore("mina", "secret1", "M", "iab" to 300)
        HostDevice.startChatServers()
        HostDevice.addMember("nina", "secret2", "Nina", "F").chatPin = 30
        // Two gifts whose prices, 100 and 1000, are checked in the sheet as "100P" and "1,000P".
        StoreArea.gift("1", "Rose", "100")
        StoreArea.gift("2", "Ring", "1000")
    }

    @After
    fun stop() {
        HostDevice.closeScreens()
        BackendStandIn.stop()
    }

    @Test
    fun theGiftPickedInTheRoomIsPaidAndSentToThePartner() {
        val main = HostDevice.openMain("mina", "secret1")
        ChatActivity.start(main, "nina")
        // ChatActivity.start only queued the intent. It is opened from there.
        val room = HostDevice.open(ChatActivity::class.java, shadowOf(main).nextStartedActivity)
        val list = room.findViewById<RecyclerView>(R.id.recyclerview)
        // The room's join notice row showing, with the room present on the server, means the room
        // is joined.
        HostDevice.waitFor { list.adapter?.itemCount?.takeIf { it > 0 && ChatArea.room("mina_nina") != null } } // joined: the notice row
        // The pins before the purchase, used to check the sheet's balance and the price taken.
        val pins = BackendStandIn.account("mina").pin
        room.findViewById<View>(R.id.autodelete_btn).performClick() // the menu's view that raises onGiftClick
        val sheet = HostDevice.waitFor { room.supportFragmentManager.fragments.filterIsInstance<PurchaseGiftDialog>().firstOrNull() }!!
        // "1,000P" appearing means the gift list has loaded.
        HostDevice.waitFor { texts(sheet.requireView()).takeIf { "1,000P" in it } }
        assertTrue(texts(sheet.requireView()).containsAll(listOf("${pins}P", "Rose", "100P", "Ring", "1,000P")))
        // Row 0 is Rose, the 100-pin gift.
        sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sheet.requireView().findViewById<View>(R.id.submitBtn).performClick()

        // Gift delivery goes through the chat server, so this wait allows 30 seconds.
        val sent = HostDevice.waitFor(30_000) { ChatArea.room("mina_nina")!!.lastMessage()?.takeIf { it["type"] == "gift" } }!!
        assertEquals(listOf("mina", "nina"), listOf(sent["senderId"], sent["receiverId"]))
        HostDevice.waitFor { texts(list).takeIf { room.getString(R.string.chatroom_message_receiver_gift) in it } }!!
        // Only Rose's price is taken: 100 pins.
        assertEquals(pins - 100, BackendStandIn.account("mina").pin)
    }
}
