package kr.co.weltalio.amasia.main

import app.HostDevice.texts
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.HostDevice
import backend.BackendStandIn
import backend.HomeArea
import kr.co.weltalio.amasia.common.profile.ProfileActivity
import kr.co.weltalio.amasia.main.followinglist.FollowingListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen after a saved log-in: its start popups, the exit popup on back, and the following tab. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun start() {
        HostDevice.pointAtStandIn()
        HostDevice.startChatServers()
        // Both members exist before any test: the first is the one logged in, and the second is
        // the one whose profile and follow the tests use.
        HostDevice.addMember("mina", "secret1", "Mina", "M")
        HostDevice.addMember("nina", "pw", "Nina", "F")
    }

    @After
    fun stop() {
        HostDevice.closeScreens()
        BackendStandIn.stop()
    }

    /**
     * Opens the main screen through the first member's saved log-in; a test may call it a second
     * time to start the screen again.
     */
    private fun main() = HostDevice.openMain("mina", "secret1")

    /**
     * Depth-first list of a view and all its descendants, with the root first; a view that is not
     * a ViewGroup yields only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * ShadowDialog records every dialog ever shown, so this drops the ones already dismissed.
     */
    private fun showing(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /**
     * Polls through HostDevice.waitFor; lastOrNull takes the most recently shown dialog whose view
     * tree contains the text.
     */
    private fun dialogWith(text: String) = HostDevice.waitFor { showing().lastOrNull { text in texts(it.window!!.decorView) } }

    @Test
    fun theStartShowsTheRewardEventTheOperatorsNoticeAndTodaysCheckInPinsOnce() {
        // Seeded before main() so the start popups have an event and a notice to show on the first
        // start.
        HomeArea.rewardEvent("M", "50")
        HomeArea.notice("main", "Spring event", "Double pins this week")
        main()

        assertTrue(dialogWith("The reward event is complete: 50 pins are yours.") != null)
        assertTrue(dialogWith("As a Bronze member you got 10 check-in pins today. Silver members get 20 pins a day.") != null)
        assertTrue(dialogWith("Don't show again") != null)
        // After the first start the balance is 10, the check-in amount the popup names.
        assertEquals(10, BackendStandIn.account("mina").pin)

        // A second start: the screens are closed and leftover dialogs dismissed, so showing() sees
        // only what the next start shows.
        HostDevice.closeScreens()
        showing().forEach { it.dismiss() }
        main()
        assertTrue(dialogWith("Don't show again") != null)
        // No dialog with Ok shows the second time and the balance stays 10, so the check-in counts
        // once for the day.
        assertEquals(listOf<Dialog>(), showing().filter { "Ok" in texts(it.window!!.decorView) })
        assertEquals(10, BackendStandIn.account("mina").pin)
    }

    @Test
    fun withoutANoticeTheSubPopupShows() {
        HomeArea.notice("sub", "Survey", "Tell us what you think")
        main()

        assertTrue(dialogWith("Tell us what you think") != null)
    }

    @Test
    fun backOnTheHomeTabOffersTheNewestMembersProfile() {
        val main = main()
        // The start popup with Ok is dismissed, so the next dialog looked for is the one raised by
        // back.
        dialogWith("Ok")!!.dismiss()

        @Suppress("DEPRECATION") main.onBackPressed()
        // The exit popup names the newest member, the second one added in start().
        val popup = dialogWith("Nina, 20")!!
        // The label itself may not take clicks, so the walk climbs its parents to the first
        // clickable view and clicks that.
        views(popup.window!!.decorView).first { it is TextView && it.text.toString() == "See the profile" }
            .let { generateSequence(it) { v -> v.parent as? View }.first(View::isClickable) }.performClick()

        // The profile screen is started with the member id under INTENT_PROFILE_ACTIVITY.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, opened.component!!.className)
        assertEquals("nina", opened.getStringExtra("INTENT_PROFILE_ACTIVITY"))
    }

    @Test
    fun theFollowingTabListsFollowersAndItsMenuFollowsBack() {
        HomeArea.follow("nina", "mina")
        val main = main() as FragmentActivity
        dialogWith("Ok")!!.dismiss()

        // Moves the pager to its second page, index 1, without animation; the following list lives
        // there.
        views(main.window.decorView).filterIsInstance<ViewPager>().first().setCurrentItem(1, false)
        val tab = main.supportFragmentManager.fragments.filterIsInstance<FollowingListFragment>().single()
        // Rows bind asynchronously, so this polls until position 0 is bound and shows the second
        // member, then long-clicks that row.
        HostDevice.waitFor {
            views(tab.requireView()).filterIsInstance<RecyclerView>()
                .firstNotNullOfOrNull { list -> list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { "Nina" in texts(it) } }
        }!!.performLongClick()
        val menu = dialogWith("Follow") as AlertDialog
        // performItemClick at position 0 picks the menu's first item.
        menu.listView.performItemClick(null, 0, 0)

        assertTrue(HostDevice.waitFor { BackendStandIn.account("mina").following.takeIf { "nina" in it } } != null)
    }

}
