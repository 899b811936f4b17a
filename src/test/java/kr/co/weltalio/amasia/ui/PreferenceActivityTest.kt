/*
 * Opens the preference picker from my info for a member whose saved preferences are friend and
 * kind, taps one more item and then the list's last position, and checks that the server account
 * now holds all three values, with the new pick added at the end.
 */
package kr.co.weltalio.amasia.ui

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.profile.ProfileScreens
import backend.BackendStandIn
import com.honey.yeobo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 62: my preferences, edited from my info and saved at the server. */
@RunWith(RobolectricTestRunner::class)
class PreferenceActivityTest : ProfileScreens() {

    @Test
    fun preferencesPickedFromMyInfoAreSaved() {
        // The preferences are stored as a JSON array string, so the picker starts with two items
        // already chosen.
        member("mina", "Mina", "M").preferences = "[\"friend\",\"kind\"]"
        val main = startMain("mina")
        until { app.pref.UserPrefs(main).myData != null }
        main.startActivity(Intent(main, PreferenceActivity::class.java).putExtra("isFromMyInfo", true))
        val screen = next(main)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Scrolling first makes the row bound, because findViewHolderForAdapterPosition gives null
        // for a row that is not laid out and the !! would then throw.
        fun tap(position: Int) {
            list.scrollToPosition(position)
            idle()
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idle()
        }
        tap(3) // Chat, beside the saved Friend
        // The last position is the item that ends the screen, which the following isFinishing wait
        // depends on.
        tap(list.adapter!!.itemCount - 1)
        until { screen.isFinishing }
        assertEquals("[\"friend\",\"kind\",\"chat\"]", BackendStandIn.account("mina").preferences)
    }
}
