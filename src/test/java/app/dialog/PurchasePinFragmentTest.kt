/*
 * Walks the out-of-pins path on the item store screen. A NotEnoughPin failure is handed to the
 * screen's failure handler, which shows a notice. The notice's right button then adds
 * PurchasePinFragment, whose store link starts ItemStoreActivity. Setup logs in to the store with
 * the extra pair "iab" to 20.
 */
package app.dialog

import account.state.AccessError
import android.view.View
import app.HostDevice
import app.HostDevice.texts
import app.billing.PurchaseManager
import backend.BackendStandIn
import com.honey.yeobo.R
import com.weltalio.ui.activity.ItemStoreActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Running out of pins on a screen: the app's notice, then the quick-buy sheet with the chat products. */
@RunWith(RobolectricTestRunner::class)
class PurchasePinFragmentTest {

    @Before
    fun signIn() = HostDevice.logInToStore("mina", "secret1", "M", "iab" to 20)

    @After
    fun stop() {
        PurchaseManager.instance.removeBillingClient(false)
        BackendStandIn.stop()
    }

    @Test
    fun notEnoughPinsOffersTheQuickBuySheetWhichLeadsToTheStore() {
        val screen = Robolectric.buildActivity(ItemStoreActivity::class.java).setup().get()
        screen.handleFailure(AccessError.NotEnoughPin())
        val notice = ShadowDialog.getLatestDialog()
        assertTrue(texts(notice.window!!.decorView).containsAll(listOf(
            screen.getString(R.string.common_error_notenoughpin), "Free pins", "Buy pins")))
        // Clicking and then idling the main looper lets the fragment transaction run, so the sheet
        // is in the fragment manager on the next line.
        notice.findViewById<View>(R.id.basic_dialog_right_btn).performClick()
        ShadowLooper.idleMainLooper()
        // single() fails unless exactly one PurchasePinFragment was added.
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<PurchasePinFragment>().single()
        // The sheet loads its product prices after it shows, and the last price appearing means
        // the list is complete.
        HostDevice.waitFor { texts(sheet.requireView()).takeIf { "USD 4.99" in it } }
        assertTrue(texts(sheet.requireView()).containsAll(listOf("20P", "100", "USD 0.99", "500", "+50 bonus", "USD 4.99")))
        sheet.requireView().findViewById<View>(R.id.goToItemStore).performClick()
        // Only the started intent is checked, because Robolectric records a started activity
        // without opening it.
        assertEquals(ItemStoreActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
