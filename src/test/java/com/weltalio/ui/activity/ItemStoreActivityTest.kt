package com.weltalio.ui.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.HostDevice
import app.usecase.LoginUseCase
import app.usecase.Result
import backend.BackendStandIn
import backend.StoreArea
import com.honey.yeobo.R
import com.weltalio.GlobalApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The item store: the products on sale, and a purchase that Google Play delivers, credited once the server verified it. */
@RunWith(RobolectricTestRunner::class)
class ItemStoreActivityTest {

    @Before
    fun signIn() {
        HostDevice.pointAtStandIn()
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "M")
        StoreArea.product("pins_100", "1,200", "0.99", "100", "0")
        StoreArea.product("pins_500", "5,500", "4.99", "500", "50")
        val login = GlobalApplication.instance().appComponent.loginUseCase()
        assertEquals(Result.Success(true), runBlocking {
            login.login(LoginUseCase.Request("mina", "secret1", LoginUseCase.LoginType.HARD))
        })
    }

    @After
    fun stop() = BackendStandIn.stop()

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** What Google Play sends the app when a purchase went through. */
    private fun playDelivers(purchaseJson: String) {
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("com.android.vending.billing.PURCHASES_UPDATED")
            .putExtra("RESPONSE_CODE", 0)
            .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", arrayListOf(purchaseJson))
            .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", arrayListOf("signature")))
    }

    @Test
    fun listsTheProductsAndCreditsAVerifiedPurchase() {
        val store = Robolectric.buildActivity(ItemStoreActivity::class.java).setup().get()
        until { "USD 4.99" in texts(store.window.decorView) }
        playDelivers(StoreArea.purchase("pins_500"))
        val balance = store.findViewById<TextView>(R.id.ownedPinTextView)
        until { balance.text.toString() == "550" }
        assertEquals("550", balance.text.toString())
        assertEquals(550, BackendStandIn.account("mina").pin)
    }
}
