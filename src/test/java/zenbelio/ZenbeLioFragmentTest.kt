/*
 * Covers the favourite-message slots in three steps. Saving and reopening the editor shows empty
 * slots are dropped. Choosing a saved message from a chat room's extra menu sends it to the server
 * room. Rebuilding the room from its saved state does not bring the picker back.
 */
package zenbelio

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.HostDevice
import app.SettingsScreens
import backend.ChatArea
import com.honey.yeobo.R
import com.weltalio.ui.activity.ChatActivity
import com.weltalio.ui.activity.FragmentContextActivity
import com.weltalio.ui.activity.FragmentContextActivity.FragmentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.favoritemessage.FavoriteMessageDialog

/** Job 66: a member writes a favourite message in a slot, saves, and finds it on reopening and in a chat room. */
@RunWith(RobolectricTestRunner::class)
class ZenbeLioFragmentTest : SettingsScreens(gender = "F") {

    /**
     * The row's holder can be null until the list lays it out, so until keeps trying and yields
     * the holder's message field.
     */
    private fun slot(screen: FragmentContextActivity, n: Int) = until {
        screen.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(n)
    }.itemView.findViewById<TextView>(R.id.messageTextView)

    @Test
    fun aSavedFavouriteMessageShowsOnReopening() {
        val screen = open(FragmentType.설정_사진과메세지관리)
        click(screen, R.id.goToFavoriteMessage)
        val editor = next(screen) as FragmentContextActivity
        // Slot 0 is left empty on purpose, so that reopening shows the message moved up.
        slot(editor, 1).text = "See you soon"
        click(editor, R.id.submitBtn)
        until { editor.isFinishing }

        val again = open(FragmentType.설정_자주쓰는메세지관리)
        // Empty slots are dropped before saving, so the message moves up to the first slot.
        assertEquals("See you soon", slot(again, 0).text.toString())
        assertTrue(slot(again, 1).text.isEmpty())
    }

    @Test
    fun theChatRoomsPickerSendsTheChosenFavouriteMessage() {
        HostDevice.startChatServers()
        // Tom's message creates the tom_mina room, and the room screen is waited on until that
        // message shows.
        HostDevice.addMember("tom", "pw", "Tom", "M")
        HostDevice.peerSends("tom", "mina", "Hello mina")
        val editor = open(FragmentType.설정_자주쓰는메세지관리)
        slot(editor, 0).text = "See you soon"
        click(editor, R.id.submitBtn)
        until { editor.isFinishing }

        val main = HostDevice.openMain("mina", "secret1")
        ChatActivity.start(main, "tom")
        val room = next(main)
        until { "Hello mina" in texts(room.window.decorView) }
        click(room, R.id.plus_btn)
        click(room, R.id.goToFavoriteMessage) // the extra menu's favourite messages: the picker lists them
        // takeIf gives null until the saved message appears in the dialog, which keeps until
        // waiting.
        until { dialogTexts().takeIf { "See you soon" in it } }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        click(room, R.id.submitBtn)
        // The block yields the last message only once it equals the chosen text, so the assertion
        // runs after the send reaches the server.
        assertEquals("See you soon", until { ChatArea.room("tom_mina")!!.lastMessage()!!["message"].takeIf { it == "See you soon" } })
    }

    @Test
    fun thePickerClosesWhenTheRoomIsMadeAgain() {
        HostDevice.startChatServers()
        HostDevice.addMember("tom", "pw", "Tom", "M")
        HostDevice.peerSends("tom", "mina", "Hello mina")
        val main = HostDevice.openMain("mina", "secret1")
        ChatActivity.start(main, "tom")
        // The started intent is taken directly so that an ActivityController can pause, save and
        // rebuild the room.
        val intent = until { shadowOf(main).nextStartedActivity }
        val room = Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
        val state = Bundle()
        try {
            until { "Hello mina" in texts(room.get().window.decorView) }
            click(room.get(), R.id.plus_btn)
            click(room.get(), R.id.goToFavoriteMessage)
            until { room.get().supportFragmentManager.fragments.any { it is FavoriteMessageDialog } }
            room.pause().saveInstanceState(state) // a rotation: the system makes the room again from the state it saved
        } finally {
            // The finally block tears the first room down even when a wait fails, and runCatching
            // keeps a teardown error from hiding that failure.
            runCatching { room.stop().destroy() }
        }
        // Passing the bundle to setup restores the new room from the saved state.
        val again = Robolectric.buildActivity(ChatActivity::class.java, intent).setup(state)
        try {
            // The new room must end up with no FavoriteMessageDialog among its fragments.
            until { again.get().supportFragmentManager.fragments.none { it is FavoriteMessageDialog } }
        } finally {
            runCatching { again.pause().stop().destroy() }
        }
    }
}
