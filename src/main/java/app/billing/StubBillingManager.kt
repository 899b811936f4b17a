/*
 * Implements BillingActions with no billing client: launching a purchase and finishing do nothing,
 * and startConnection only runs dependency injection on the application component. It takes the
 * same constructor arguments as BillingManager but invokes no callback.
 */
package app.billing

import android.content.Context
import app.model.EntryPoint
import com.weltalio.GlobalApplication

class StubBillingManager(
    private val context: Context,
    private val callback: BillingActions.BillingCallback,
    private val state: PurchaseSource,
    private val productIds: List<String>?,
    private val extraProductIds: List<String>?,
    private val entryPoint: EntryPoint,
) : BillingActions {

    override fun launchPurchaseFlow(productId: String, price: String, pin: Int) {
        // stub
    }

    override fun finish() {
        // stub
    }

    override fun startConnection() {
        GlobalApplication.instance?.let {
            it.appComponent?.inject(this)
        }
    }
}
