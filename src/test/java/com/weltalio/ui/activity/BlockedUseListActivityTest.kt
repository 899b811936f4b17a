/*
 * Checks the blocked-members screen with two blocks made on BackendStandIn for the signed-in
 * "mina". The test reads the names from the list rows, taps the first row, confirms in the dialog,
 * and checks both the list and the backend's blocked set.
 */
package com.weltalio.ui.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.HostDevice
import app.SettingsScreens
import backend.BackendStandIn
import backend.SettingsArea
import com.honey.yeobo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 67: the blocked members, newest first; unblocking one removes it here and on the server. */
@RunWith(RobolectricTestRunner::class)
class BlockedUseListActivityTest : SettingsScreens() {

    /**
     * Reads only the laid-out rows, which covers both members here.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.item_setting_block_user_name).text.toString()
    }

    @Test
    fun unblockingAMemberTakesItOffTheListAndTheServer() {
        HostDevice.addMember("nina", "pw", "Nina", "F")
        HostDevice.addMember("tom", "pw", "Tom", "M")
        // nina is blocked before tom, so newest first puts Tom at the top.
        SettingsArea.block("mina", "nina")
        SettingsArea.block("mina", "tom")
        val screen = open(BlockedUseListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        until { list.childCount == 2 }
        assertEquals(listOf("Tom", "Nina"), names(list))

        // Tapping a row asks for confirmation before anything is unblocked.
        list.getChildAt(0).performClick()
        assertEquals("Unblock Tom?", dialogTexts().first())
        click(screen, R.id.basic_dialog_right_btn)
        until { list.childCount == 1 }
        assertEquals(listOf("Nina"), names(list))
        // The backend keeps only the remaining block.
        assertEquals(setOf("nina"), BackendStandIn.account("mina").blocked)
    }
}
