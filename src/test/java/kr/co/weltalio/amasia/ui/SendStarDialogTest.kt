/*
 * Buys stars with pins and then sends them from another member's profile. A ten-star package
 * priced at 100 pins is set up first. A send with no stars shows the need-more toast, and the
 * purchase list then buys the package. A second send moves all ten stars to Nina. Both members'
 * server balances are checked after each step.
 */
package kr.co.weltalio.amasia.ui

import android.widget.ListView
import app.HostDevice
import app.profile.ProfileScreens
import backend.BackendStandIn
import backend.ProfileArea
import com.honey.yeobo.R
import kr.co.weltalio.amasia.common.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 30: stars bought with pins when too few (PurchaseStarDialog), then sent from her profile; both balances move at the server. */
@RunWith(RobolectricTestRunner::class)
class SendStarDialogTest : ProfileScreens() {

    @Test
    fun starsBoughtWithPinsAndSentFromHerProfileMoveAtTheServer() {
        HostDevice.startChatServers()
        member("mina", "Mina", "M").pin = 300
        member("nina", "Nina", "F")
        // The assertions below show this package gives 10 stars for 100 pins.
        ProfileArea.starPackage("Ten stars", "10", "100", "0")
        val main = startMain("mina")
        main.startActivity(android.content.Intent(main, ProfileActivity::class.java).putExtra("INTENT_PROFILE_ACTIVITY", "nina"))
        val profile = next(main)
        until { "Nina" in texts(profile.window.decorView) }

        click(profile, R.id.send_star)
        until { "10" in dialogTexts() }
        click(profile, R.id.star1)
        until { profile.getString(R.string.star_dialog_need_more_star_info) == toast() }
        // The balance is read here instead of assuming the seeded 300, so that the purchase is
        // checked as an exact 100-pin drop.
        val pins = BackendStandIn.account("mina").pin // after the main screen's check-in pins
        click(profile, R.id.purchase_star)
        // The wait ends once the purchase dialog's list shows its single row, the ten-star
        // package.
        until { ShadowDialog.getLatestDialog()?.findViewById<ListView>(R.id.star_list)?.childCount == 1 }
        ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.star_list).let { it.performItemClick(it.getChildAt(0), 0, 0) }
        until { app.pref.UserPrefs(profile).userStarCount == 10 } // the app has the purchase's answer
        assertEquals(10, BackendStandIn.account("mina").star)
        assertEquals(pins - 100, BackendStandIn.account("mina").pin)

        click(profile, R.id.send_star)
        until { "10" in dialogTexts() }
        click(profile, R.id.star1)
        // The dialog's right button confirms the send of the chosen stars.
        click(profile, R.id.basic_dialog_right_btn)
        until { BackendStandIn.account("nina").star == 10 }
        // All ten bought stars went to Nina, so none are left.
        assertEquals(0, BackendStandIn.account("mina").star)
    }
}
