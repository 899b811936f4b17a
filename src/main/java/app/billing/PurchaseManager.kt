/*
 * Coordinates one in-app purchase session by creating a billing client, receiving its callbacks
 * and relaying outcomes to a screen-supplied Callback2. start stores the callback, stamps
 * startTime and opens the client connection, and every later log entry carries that startTime.
 * Verified pin counts build up in onPinUpdated until onVerifyFinished either reports them or ends
 * the session with an error. removeBillingClient drops the client so the next start builds a new
 * one from the current pins.
 */
package app.billing

import android.content.Context
import app.config.Brand
import app.error.PurchaseError
import app.log.DebugLogger
import app.log.Logger
import app.model.EntryPoint
import app.usecase.WriteLogUseCase
import app.usecase.execute
import com.weltalio.EventLogger
import com.weltalio.GlobalApplication
import com.weltalio.model.PurchasePin
import javax.inject.Inject

class PurchaseManager : BillingActions.BillingCallback {
    /**
     * Recomputed from pins on each read, so the client receives whatever pins hold when it is
     * created.
     */
    private val productIds get() = pins.map { it.productId }
    private var billingClient: BillingActions? = null
    var purchasePin: PurchasePin? = null
    /**
     * Lateinit, so start must run before any billing callback that touches it; otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: Callback2

    @Inject
    lateinit var writeToLog: WriteLogUseCase
    private var startTime = 0L

    private var verifiedPinCount: Int = 0
    private var ownPin: Int = 0

    var pins: List<PurchasePin> = emptyList()

    companion object {
        private lateinit var manager: PurchaseManager

        // Creates the shared instance on first access and returns that same object afterwards.
        val instance: PurchaseManager get() {
            if (!this::manager.isInitialized) {
                manager = PurchaseManager()
            }
            return manager
        }

        private val TAG = PurchaseManager::class.java.simpleName
    }

    init {
        // Registers this manager with the application's chatEventListener only when both the
        // application instance and the listener are non-null.
        GlobalApplication.instance?.run {
            chatEventListener?.apply { register(this@PurchaseManager) }
        }
    }

    interface Callback2 {
        val context2: Context
        fun onPinsVerified(verifiedPin: Int, ownPin: Int)
        fun onCancel()
        fun onError()
        fun onVerifyStart()
        fun onProcessFinish()
    }

    private fun createBillingClient(
        state: PurchaseSource,
        productIds: List<String>? = null,
        productIds2: List<String>? = null,
        entryPoint: EntryPoint
    ): BillingActions {
        // OneStore flavors use their own billing client
        val isStubType = ("yeobo" == Brand.AMASIA_ONESTORE.flavorName)
                || ("yeobo" == Brand.DAYTALK_ONESTORE.flavorName)
                || ("yeobo" == Brand.CHULUVS_ONESTORE.flavorName)
                || ("yeobo" == Brand.KMATE_ONESTORE.flavorName)
                || ("yeobo" == Brand.AHING_ONESTORE.flavorName)

        // Picks StubBillingManager when any listed Brand's flavorName equals the literal above;
        // otherwise BillingManager. Both get this manager as their callback target and leave
        // productIds2 null.
        return if (isStubType) {
            StubBillingManager(callback.context2, this, state, productIds, productIds2, entryPoint)
        } else {
            BillingManager(callback.context2, this, state, productIds, productIds2, entryPoint)
        }
    }

    override fun onBillingReady() {
        writeToLog.execute(WriteLogUseCase.Params(startTime, Logger.log(TAG, "onSetupSuccess", "")))
        DebugLogger.logMessage(TAG, "onSetupSuccess", "")
    }
    override fun onPinUpdated(verifiedPin: Int, ownPin: Int) {
        // Counts add up across updates while ownPin keeps only the latest value: updates of (3,
        // 10) then (2, 12) leave verifiedPinCount 5 and ownPin 12.
        verifiedPinCount += verifiedPin
        this.ownPin = ownPin
        DebugLogger.logMessage(TAG, "onVerifySuccess", "verifiedPin :: $verifiedPin // ownPin :: $ownPin")
        writeToLog.execute(WriteLogUseCase.Params(startTime, Logger.log(TAG, "onVerifySuccess", "verifiedPin :: $verifiedPin // ownPin :: $ownPin")))
    }

    override fun logPurchase(status: String) {
        DebugLogger.logMessage(TAG, "onPurchase", status)
        writeToLog.execute(WriteLogUseCase.Params(startTime, Logger.log(TAG, "onPurchase", status)))
    }

    override fun onPurchaseSuccess() {
        DebugLogger.logMessage(TAG, "onPurchasesSuccess", "")
        writeToLog.execute(WriteLogUseCase.Params(startTime, Logger.log(TAG, "onPurchasesSuccess", "")))
    }

    override fun logConsume(status: String) {
        DebugLogger.logMessage(TAG, "onConsume", status)
        writeToLog.execute(WriteLogUseCase.Params(startTime, Logger.log(TAG, "onConsume", status)))
    }

    override fun logQueryPurchases(status: String) {
        writeToLog.execute(WriteLogUseCase.Params(startTime, Logger.log(TAG, "onRefreshPurchases", status)))
        DebugLogger.logMessage(TAG, "onRefreshPurchases", status)
    }

    override fun onVerifyFinished(state: PurchaseSource) {
        DebugLogger.logMessage(TAG, "onVerifyFinish", "verifiedPin : $verifiedPinCount")
        writeToLog.execute(WriteLogUseCase.Params(startTime, Logger.log(TAG, "onVerifyFinish", "verifiedPin : $verifiedPinCount")))
        // With a positive count, the listener gets the total and the last pin set by purchase is
        // tracked. The count is then reset so a later verification starts from zero.
        if (verifiedPinCount > 0) {
            this.callback.onPinsVerified(verifiedPinCount, ownPin)
            purchasePin?.let {
                EventLogger.trackPurchase(
                    it.price,
                    it.productId,
                    it.currency
                )
            }
            verifiedPinCount = 0
        } else {
            writeToLog.execute(WriteLogUseCase.Params(startTime, Logger.log(null, "onVerifyFinish", "state == VerifyCallState.PURCHASED onProcessStopError call")))
            // In this branch stopWithError already calls onProcessFinish, so the listener receives
            // onProcessFinish twice. A zero count in any other state only logs.
            if (state == PurchaseSource.PURCHASED) {
                stopWithError("")
            }
        }
        onProcessFinish()
    }

    override fun logVerifyRequest(state: PurchaseSource, data: String) {
        DebugLogger.logMessage(TAG, "onVerifyStart", data)
        writeToLog.execute(WriteLogUseCase.Params(startTime, Logger.log(TAG, "onVerifyStart", data)))
        this.callback.onVerifyStart()
    }

    override fun logVerifySuccess(state: PurchaseSource, response: String) {
        DebugLogger.logMessage(TAG, "onVerifySuccess", "response : $response")
        writeToLog.execute(WriteLogUseCase.Params(startTime, Logger.log(TAG, "onVerifySuccess", "response : $response")))
    }

    override fun logVerifyFailure(state: PurchaseSource, response: String) {
        // The listener is told about the failure before the response is logged.
        callback.onError()
        DebugLogger.logMessage(TAG, "onVerifyFail", "response : $response")
        writeToLog.execute(WriteLogUseCase.Params(startTime, Logger.log(TAG, "onVerifyFail", "response : $response")))
    }

    override fun onError(error: PurchaseError) {
        // Writes only to the debug log, not to writeToLog.
        DebugLogger.logMessage(TAG, "onError", "[Error : ${error.javaClass.simpleName}] reason : ${error.message}")
        callback.onError()
    }

    override fun logError(response: String) {
        DebugLogger.logMessage(TAG, "onPurchasesFail", response)
        writeToLog.execute(WriteLogUseCase.Params(startTime, Logger.log(TAG, "onPurchasesFail", response)))
    }

    override fun onPurchaseCanceled() {
        DebugLogger.logMessage(TAG, "onPurchasesCancel", "")
        writeToLog.execute(WriteLogUseCase.Params(startTime, Logger.log(TAG, "onPurchasesCancel", "")))
        callback.onCancel()
    }

    override fun onProcessFinish() {
        writeToLog.execute(WriteLogUseCase.Params(startTime, Logger.log(TAG, "onProcessFinish", "")))
        callback.onProcessFinish()
    }

    fun start(callback: Callback2, state: PurchaseSource, entryPoint: EntryPoint) {
        // Resets the counter so pins from an earlier session are not reported again.
        verifiedPinCount = 0
        this.callback = callback
        startTime = System.currentTimeMillis()
        // An existing client is reused, so the state and entryPoint of a later start are ignored
        // until removeBillingClient clears it.
        if (billingClient == null) {
            billingClient = createBillingClient(state, productIds, entryPoint = entryPoint)
        }
        billingClient?.startConnection()
    }

    fun stopWithError(reason: String) {
        writeToLog.execute(WriteLogUseCase.Params(startTime, Logger.log(TAG, "onProcessStopError", reason)))
        callback.onError()
        onProcessFinish()
    }

    /**
     * Remembers the product so onVerifyFinished can track its price, id and currency. Without a
     * client, the safe call means nothing is launched.
     */
    fun purchase(product: PurchasePin) {
        purchasePin = product
        billingClient?.launchPurchaseFlow(
            product.productId,
            product.price.toString(),
            product.totalCount
        )
    }

    fun removeBillingClient(isFromPurchaseDialog: Boolean) {
        DebugLogger.logMessage(TAG, "removeBillingClient", "fromPurchaseDialog : $isFromPurchaseDialog")
        if (isFromPurchaseDialog) {
            Logger.report(Throwable("Purchase Process finish from dialog"))
            writeToLog.execute(WriteLogUseCase.Params(startTime, "Purchase Process finish from dialog"))
        } else {
            Logger.report(Throwable("Purchase Process finish from store"))
            writeToLog.execute(WriteLogUseCase.Params(startTime, "Purchase Process finish from store"))
        }
        // Clearing the reference makes the next start build a new client from the current pins.
        billingClient?.finish()
        billingClient = null
    }

    fun findPin(pid: String): PurchasePin? {
        // Returns the first pin with a matching productId, or null when none matches or pins is
        // empty.
        pins.forEach {
            if (it.productId == pid) return it
        }
        return null
    }
}
