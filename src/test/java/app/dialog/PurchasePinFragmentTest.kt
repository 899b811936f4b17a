package app.dialog

import account.state.AccessError
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.HostDevice
import app.billing.PurchaseManager
import app.usecase.LoginUseCase
import app.usecase.Result
import backend.BackendStandIn
import backend.StoreArea
import com.honey.yeobo.R
import com.weltalio.GlobalApplication
import com.weltalio.ui.activity.ItemStoreActivity
import kotlinx.coroutines.runBlocking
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
    fun signIn() {
        HostDevice.pointAtStandIn()
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "M")
        StoreArea.grant("mina", "iab", "20")
        StoreArea.product("pins_100", "1,200", "0.99", "100", "0")
        StoreArea.product("pins_500", "5,500", "4.99", "500", "50")
        assertEquals(Result.Success(true), runBlocking {
            GlobalApplication.instance().appComponent.loginUseCase()
                .login(LoginUseCase.Request("mina", "secret1", LoginUseCase.LoginType.HARD))
        })
    }

    @After
    fun stop() {
        PurchaseManager.instance.removeBillingClient(false)
        BackendStandIn.stop()
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun notEnoughPinsOffersTheQuickBuySheetWhichLeadsToTheStore() {
        val screen = Robolectric.buildActivity(ItemStoreActivity::class.java).setup().get()
        screen.handleFailure(AccessError.NotEnoughPin())
        val notice = ShadowDialog.getLatestDialog()
        assertTrue(texts(notice.window!!.decorView).containsAll(listOf(
            screen.getString(R.string.common_error_notenoughpin), "Free pins", "Buy pins")))
        notice.findViewById<View>(R.id.basic_dialog_right_btn).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<PurchasePinFragment>().single()
        val end = System.currentTimeMillis() + 10_000
        while ("USD 4.99" !in texts(sheet.requireView()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(texts(sheet.requireView()).containsAll(listOf("20P", "100", "USD 0.99", "500", "+50 bonus", "USD 4.99")))
        sheet.requireView().findViewById<View>(R.id.goToItemStore).performClick()
        assertEquals(ItemStoreActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
