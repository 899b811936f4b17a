package app.billing

import app.error.PurchaseError

/**
 * A billing client (Play Billing or the stand-in) as PurchaseManager drives it, and the events the
 * client reports back.
 */
interface BillingActions {

    fun startConnection()

    fun launchPurchaseFlow(productId: String, price: String, pin: Int)

    fun finish()

    interface BillingCallback {
        /** The client connected and will query the products and the owned purchases. */
        fun onBillingReady()

        /** Nothing is left to do: no owned purchases, or the client was already connected. */
        fun onProcessFinish()

        fun onPurchaseSuccess()

        fun onPurchaseCanceled()

        /** The server verified a purchase of totalCount pins; myPin is the balance it reports. */
        fun onPinUpdated(totalCount: Int, myPin: Int)

        /** Every queued verification of this round has ended. */
        fun onVerifyFinished(state: PurchaseSource)

        fun onError(error: PurchaseError)

        fun logVerifyRequest(state: PurchaseSource, data: String)

        fun logVerifySuccess(state: PurchaseSource, response: String)

        fun logVerifyFailure(state: PurchaseSource, response: String)

        fun logPurchase(status: String)

        fun logConsume(status: String)

        fun logQueryPurchases(status: String)

        fun logError(response: String)
    }
}
