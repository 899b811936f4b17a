/*
 * Drives pin purchases through the app's own screens under Robolectric. The item store and a web
 * page's script start a purchase. The test then sends the app the purchase broadcast itself, and
 * checks the pin count on screen, in the app's prefs and in BackendStandIn's account. Each test
 * logs in to the store first. After each test, the billing client is removed and the backend is
 * stopped. The last test skips the screens and calls the verify use case twice with one receipt.
 */
package app.billing

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import app.HostDevice
import app.HostDevice.texts
import app.model.EntryPoint
import app.usecase.Result
import app.usecase.VerifyPurchaseUseCase
import backend.BackendStandIn
import backend.StoreArea
import com.honey.yeobo.R
import com.weltalio.GlobalApplication
import com.weltalio.ui.activity.ItemStoreActivity
import com.weltalio.ui.activity.WebViewActivity
import common.WebBridge
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Buying pins: Google Play is not on the host, so a purchase reaches the app only when the test
 * delivers it as Play would; the pins count only once the server verified the receipt.
 */
@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {

    @Before
    fun signIn() = HostDevice.logInToStore("mina", "secret1", "M")

    @After
    fun stop() {
        // PurchaseManager.instance is shared and outlives the test, so its billing client is
        // removed before the backend stops.
        PurchaseManager.instance.removeBillingClient(false)
        BackendStandIn.stop()
    }

    /**
     * Only waits and asserts nothing. takeIf turns false into null, so a false result counts as
     * not there yet, and the assertions after each wait give the failure message.
     */
    private fun until(condition: () -> Boolean) = HostDevice.waitFor { condition().takeIf { it } }

    /** What Google Play sends the app when a purchase went through. */
    private fun playDelivers(purchaseJson: String) {
        // Response code 0 with one purchase. INAPP_PURCHASE_DATA_LIST and
        // INAPP_DATA_SIGNATURE_LIST are parallel lists, so entry i of the data is paired with
        // entry i of the signatures.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("com.android.vending.billing.PURCHASES_UPDATED")
            .putExtra("RESPONSE_CODE", 0)
            .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", arrayListOf(purchaseJson))
            .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", arrayListOf("signature")))
    }

    @Test
    fun itemStoreListsTheProductsAndCreditsAVerifiedPurchase() {
        val store = Robolectric.buildActivity(ItemStoreActivity::class.java).setup().get()
        // The store fills its product list asynchronously, and the last price showing means the
        // list has loaded.
        until { "USD 4.99" in texts(store.window.decorView) }
        assertTrue(texts(store.window.decorView).containsAll(listOf("100", "USD 0.99", "+50 bonus", "500")))
        // The pins_500 product gives 500 pins plus the 50 bonus listed above. Verifying the
        // receipt should therefore give a balance of 550, both on screen and in the backend
        // account.
        playDelivers(StoreArea.purchase("pins_500"))
        val balance = store.findViewById<TextView>(R.id.ownedPinTextView)
        until { balance.text.toString() == "550" }
        assertEquals("550", balance.text.toString())
        assertEquals(550, BackendStandIn.account("mina").pin)
    }

    @Test
    fun webPagePurchaseTakesTheSamePurchasePath() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("Go_TO_URL_INTENT_KEY", BackendStandIn.baseUrl() + "store/events/spring")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Takes the object the page registers under the JavaScript name WTNCall and calls it as
        // the page's script would.
        val bridge = shadowOf(page.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("WTNCall") as WebBridge
        bridge.purchaseItem("pins_100")
        // The purchase is delivered only after PurchaseManager has recorded pins_100 as the
        // purchase in progress, so the broadcast follows the request in the order a device sees
        // them.
        until { PurchaseManager.instance.purchasePin?.productId == "pins_100" }
        playDelivers(StoreArea.purchase("pins_100"))
        val done = page.getString(R.string.pin_buy_done, "100")
        // A lambda rather than a value, so each call collects the texts of the dialogs showing at
        // that moment; the done dialog appears only later.
        val dialogTexts = { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) } }
        until { done in dialogTexts() }
        assertTrue(dialogTexts().toString(), done in dialogTexts())
        assertEquals(100, BackendStandIn.account("mina").pin)
    }

    @Test
    fun aReceiptIsCreditedOnceAndARefusedOneLeavesThePinsUnchanged() {
        val component = GlobalApplication.instance().appComponent
        // Built from the app's own repository and prefs, with no screen involved.
        val verify = VerifyPurchaseUseCase(component.storeRepository(), component.userPrefs())
        val purchase = JSONObject(StoreArea.purchase("pins_500"))
        val request = VerifyPurchaseUseCase.Request("pins_500", 550, "4", "signature",
            purchase.getString("purchaseToken"), purchase.getString("orderId"), EntryPoint.MY_INFO)

        // The first run of the request credits the receipt, and both the answer and the local
        // prefs report 550.
        val first = runBlocking { verify.execute(request) }
        assertTrue("$first", first is Result.Success && first.success.mypin == 550L)
        assertEquals(550, component.userPrefs().userPinCount)

        // The same request sent again must fail. Both the backend account and the local count stay
        // at 550, so a repeated receipt credits nothing.
        val replay = runBlocking { verify.execute(request) }
        assertTrue("$replay", replay is Result.Fail)
        assertEquals(550, BackendStandIn.account("mina").pin)
        assertEquals(550, component.userPrefs().userPinCount)
    }
}
