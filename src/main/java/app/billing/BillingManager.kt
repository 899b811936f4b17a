/*
 * Connects to the Play Billing client, loads in-app product details, launches purchase flows, and
 * sends each owned or newly bought purchase through a server verification before consuming it.
 * startConnection must run first. It injects postVerifyGooglePurchase and opens the connection;
 * onBillingSetupFinished then queries product details and owned purchases. Both the owned-purchase
 * query and onPurchasesUpdated feed processPurchases, which turns each purchase's JSON into a
 * Verify request. Verifications run one at a time: the verifying flag and the pendingVerifications
 * queue hold the rest, the success path drains the queue, and the failure path clears it. Outcomes
 * reach the caller through the BillingCallback.
 */
package app.billing

import android.app.Activity
import android.content.Context
import app.log.DebugLogger
import app.model.EntryPoint
import app.usecase.VerifyPurchaseUseCase
import account.state.SessionState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.weltalio.GlobalApplication
import java.util.ArrayDeque
import java.util.Queue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The context is cast to Activity when a purchase flow launches, so it must be one. A null or
 * empty productIds list makes billing setup end with SessionExpired.
 */
class BillingManager(
    private val context: Context,
    private val callback: BillingActions.BillingCallback,
    private val state: PurchaseSource,
    private val productIds: List<String>?,
    private val extraProductIds: List<String>?,
    private val entryPoint: EntryPoint,
) : BillingActions, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * True while one server verification call is in flight. verifyPurchase queues new requests
     * instead of starting a second call, and both verify handlers reset it.
     */
    private var verifying = false
    /**
     * Built on first use. This instance is registered as the purchases listener, so
     * onPurchasesUpdated receives each purchase flow result; pending purchases are enabled.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()
    }
    /**
     * Filled by onProductDetailsResponse and keyed by product id. launchPurchaseFlow can only
     * start for ids present here, so a purchase attempted before the details query returns ends in
     * SessionClosed.
     */
    private var productDetailsMap = HashMap<String, ProductDetails>()
    /**
     * FIFO of verification requests that arrived while verifying was set. It is polled one at a
     * time after a success and emptied after a failure.
     */
    private var pendingVerifications: Queue<Verify> = ArrayDeque()
    /**
     * Set by dependency injection in startConnection and read by verifyPurchase, so verifying
     * before injection throws UninitializedPropertyAccessException.
     */
    lateinit var postVerifyGooglePurchase: VerifyPurchaseUseCase

    /**
     * Token and signature come from the Purchase object itself, while pid and orderId are read
     * from its original JSON.
     */
    data class Verify(
        val token: String,
        val pid: String,
        val orderId: String,
        val signature: String,
    )

    // 인앱상품 리스트 조회
    private fun onQueryPurchases(
        result: ArrayList<Purchase>,
        billingResult: BillingResult,
        purchasedList: List<Purchase>,
    ) {
        /**
         * Purchases are recorded and processed only on OK; any other code reports SessionRefused
         * with the billing debug message.
         */
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            purchasedList.forEach {
                result.add(it) // 현재 갖고 있는 상품 리스트
                callback.logQueryPurchases(it.originalJson.toString())
            }
            // Processing runs on the main dispatcher, so verification and consumption start on the
            // main thread whichever thread delivered the query callback. Owned purchases are
            // tagged PURCHASED.
            GlobalScope.launch(Dispatchers.Main) {
                processPurchases(purchasedList, PurchaseSource.PURCHASED)
            }
        } else {
            callback.onError(SessionState.SessionRefused(billingResult.debugMessage))
        }
    }

    // 갖고 있는 인항 상품이 서버의 핀 정보와 일치하는지 확인
    private fun verifyPurchase(request: Verify, source: PurchaseSource) {
        // 검증 중이면 대기열에 추가
        if (verifying) {
            // A queued request keeps its own Verify data, but the source it is verified with later
            // comes from the call that drains the queue, not from this call.
            pendingVerifications.add(request)
            return
        }

        // The pin entry for the product id is stored on the shared PurchaseManager. If findPin
        // returns null, nothing is sent, verifying stays false, no consume or finish callback
        // happens for this purchase, and the queue is not drained.
        PurchaseManager.instance.purchasePin =
            PurchaseManager.instance.findPin(request.pid)

        PurchaseManager.instance.purchasePin?.let { pin ->
            val verifyParams =
                VerifyPurchaseUseCase.Request(
                    pin.productId,
                    pin.totalCount,
                    pin.price.toString(),
                    request.signature,
                    request.token,
                    request.orderId,
                    entryPoint
                )
            callback.logVerifyRequest(source, verifyParams.toString())
            // Set only after a pin was found and the request was built, so a missing pin never
            // leaves the flag stuck.
            verifying = true

            // The first branch of fold is handled as failure and the second as success.
            postVerifyGooglePurchase.executeWith(
                verifyParams,
            ) { resp ->
                resp.fold(
                    {
                        callback.logVerifyFailure(source, "failure : $it")
                        onVerifyFailure(request, source)
                    },
                    {
                        callback.logVerifySuccess(source, it.toString())
                        // totalCount comes from the pin catalog entry for the product, and myPin
                        // from the server response; both go to onPinUpdated.
                        onVerifySuccess(request, source, pin.totalCount, it.mypin.toInt())
                    }
                )
            }
        }
    }

    // 구매 인앱 아이템 소비
    private fun consumeItem(
        purchaseToken: String,
        verified: Boolean,
        source: PurchaseSource,
        onConsumed: (BillingResult.(String) -> Unit)? = null,
    ) {
        // An unverified purchase is left unconsumed unless its source is ENTRY_STORE, so a
        // verification failure leads to consumption only for that source.
        if (!verified && source != PurchaseSource.ENTRY_STORE) {
            callback.onError(SessionState.SessionAlert("verify error - not consume !!"))
            DebugLogger.instance.logMessage(
                BillingManager::class.java.simpleName,
                "consumeItem",
                "in mainTab & now purchased, verify error - not consume !!"
            )
            return
        }

        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()

        // Consumption is asynchronous, and the client's callback result is handled by
        // onConsumeResponse.
        billingClient.consumeAsync(consumeParams) { billingResult, token ->
            onConsumeResponse(onConsumed, billingResult, token)
        }
    }

    // 구매 인앱 아이템 소비 결과 처리
    private fun onConsumeResponse(
        onConsumed: (BillingResult.(String) -> Unit)?,
        billingResult: BillingResult,
        purchaseToken: String,
    ) {
        callback.logConsume("=============== [START] ==============")
        // On OK the token is logged and the optional onConsumed runs with the result as its
        // receiver; any other code raises SessionAlert. Both paths close the START/END log block.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            callback.logConsume("Success : $purchaseToken")
            callback.logConsume("=============== [END] ==============")
            onConsumed?.invoke(billingResult, purchaseToken)
        } else {
            callback.onError(SessionState.SessionAlert(billingResult.debugMessage))
            callback.logConsume("=============== [END] ==============")
        }
    }

    /**
     * Maps a billing response code to its constant name for logs and error messages; any code not
     * listed maps to an empty string.
     */
    private fun describeResponseCode(code: Int): String = when (code) {
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
        BillingClient.BillingResponseCode.ERROR -> "ERROR"
        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
        12 /* BillingResponseCode.NETWORK_ERROR, added after Billing 5.1 */ -> "NETWORK_ERROR"
        BillingClient.BillingResponseCode.OK -> "OK"
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
        BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
        else -> ""
    }

    /**
     * Polls the head of the queue and starts its verification at once, because the caller has
     * already cleared verifying. Returns false when the queue is empty.
     */
    private fun verifyNextPending(source: PurchaseSource): Boolean {
        val next = pendingVerifications.poll()
        return next?.let {
            verifyPurchase(it, source)
            true
        } ?: false
    }

    // 구매 Verify 처리 실패 후 후속 처리
    private fun onVerifyFailure(request: Verify, source: PurchaseSource) {
        // Clearing the queue discards every waiting request. The failed purchase then goes to
        // consumeItem as unverified, which consumes it only for ENTRY_STORE.
        verifying = false
        pendingVerifications.clear()
        consumeItem(request.token, false, source)
        callback.onVerifyFinished(source)
    }

    // 구매 Verify 처리 성공 후 후속 처리
    private fun onVerifySuccess(request: Verify, source: PurchaseSource, totalCount: Int, myPin: Int) {
        // The flag is cleared before draining the queue, so the next verifyPurchase call starts a
        // request instead of re-queueing itself.
        verifying = false
        consumeItem(request.token, true, source)

        callback.onPinUpdated(totalCount, myPin)
        // onVerifyFinished fires only once the queue is empty. For example, with three queued
        // successes, the first two each start the next request and only the third reports
        // finished.
        if (verifyNextPending(source).not()) {
            callback.onVerifyFinished(source)
        }
    }

    // 구매한 아이템에 대한 후속 처리
    private fun processPurchases(list: List<Purchase>?, source: PurchaseSource) {
        // A null or empty list ends with onProcessFinish and no verification.
        if (list.isNullOrEmpty()) {
            callback.onProcessFinish()
        } else {
            list.forEach { item ->
                callback.logPurchase("processPurchases : $item")
                // Each purchase's JSON must carry both orderId and productId, otherwise it is
                // logged and skipped. Items are handled in turn, so the first starts verifying and
                // the rest wait in the queue.
                val json = JSONObject(item.originalJson)
                val hasKeys = json.has("orderId") && json.has("productId")
                if (hasKeys) {
                    verifyPurchase(
                        Verify(item.purchaseToken, json.getString("productId"), json.getString("orderId"), item.signature),
                        source
                    )
                } else {
                    callback.logError("orderId||productId not has : $json")
                }
            }
        }
    }

    // 인앱상품 상세 정보 조회
    private fun queryProductDetails(list: List<String>) {
        // Every id is queried as an in-app product in one request.
        val products = ArrayList<QueryProductDetailsParams.Product>()
        list.forEach { id ->
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType("inapp").build())
        }
        val q = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(q) { billingResult, detailsList ->
            onProductDetailsResponse(billingResult, detailsList)
        }
    }

    // 인앱상품 상세 정보 조회 결과 처리
    private fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>,
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // putAll merges, so repeated queries add or replace entries but never remove old ones.
            productDetailsMap.putAll(productDetailsList.associateBy { it.productId })
        } else {
            callback.onError(SessionState.SessionNotice(billingResult.debugMessage))
        }
    }

    // 현재 갖고 있는 구매 상품 조회
    fun queryPurchases() {
        callback.logQueryPurchases("=============== [START] ==============")
        val result = ArrayList<Purchase>()
        // Returns only currently owned in-app purchases; the callback passes them to
        // onQueryPurchases.
        val p = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
        billingClient.queryPurchasesAsync(p) { billingResult, purchasedList ->
            onQueryPurchases(result, billingResult, purchasedList)
        }
    }

    /** PurchasesUpdatedListener **/

    /*
   * 구매 진행하기
   */
    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        // 구글 구매 플로우 처리

        when (billingResult.responseCode) {
            // onPurchaseSuccess fires before verification begins; the server's result arrives
            // later through onPinUpdated and onVerifyFinished.
            BillingClient.BillingResponseCode.OK -> {
                callback.onPurchaseSuccess()
                processPurchases(list, PurchaseSource.PURCHASED)

            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                callback.onPurchaseCanceled()
            }
            else -> {
                // Every other code is logged, then reported as SessionTimeout carrying the same
                // code name and debug message.
                callback.logError("{code : ${describeResponseCode(billingResult.responseCode)}, msg : ${billingResult.debugMessage}}")
                callback.onError(
                    SessionState.SessionTimeout(
                        "{code : ${
                            describeResponseCode(
                                billingResult.responseCode
                            )
                        }, msg : ${billingResult.debugMessage}}"
                    )
                )
            }
        }
    }

    /*
  * 구글 Billing 연동 준비 및 초기화 후 상태 전달
  */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // 구글 연동 결과 확인 clientReady or clientExit
        if (!productIds.isNullOrEmpty()) {
            // With a non-empty productIds list and an OK setup, details and owned purchases are
            // requested together. Both calls are asynchronous, so their results may arrive in
            // either order.
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    callback.onBillingReady()
                    queryProductDetails(productIds)
                    queryPurchases()
                }
                else -> {
                    callback.onError(SessionState.SessionWarning(billingResult.debugMessage))
                }
            }
        } else {
            // A missing product list reports SessionExpired whatever the setup result was.
            callback.onError(SessionState.SessionExpired)
        }
    }

    /*
    * 구매 아이템 선택
    */
    override fun launchPurchaseFlow(productId: String, price: String, pin: Int) {
        callback.logPurchase("=============== [START] ==============")
        // The id must already be in productDetailsMap. Price and pin are only logged and do not
        // change the flow.
        productDetailsMap[productId]?.also { skus ->
            callback.logPurchase("Start item: $skus")
            callback.logPurchase("Select Item Info {pid : $productId, price : $price, pin:$pin}")
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(skus)
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            // The returned result only tells whether the flow launched; the purchase outcome
            // arrives in onPurchasesUpdated.
            val billingResult =
                billingClient.launchBillingFlow(context as Activity, billingFlowParams)
            // 구매 플로우 결과 전달
            callback.logPurchase("launchBillingFlow Result: {code: ${describeResponseCode(billingResult.responseCode)}, msg:${billingResult.debugMessage}}")
        } ?: run {
            callback.onError(SessionState.SessionClosed)
        }
        callback.logPurchase("=============== [END] ==============")
    }

    /*
   * 연동 종료
   */
    override fun finish() {
        // The connection is ended only when the client is ready; otherwise only a fail entry is
        // logged.
        if (billingClient.isReady) {
            DebugLogger.instance.logMessage(BillingManager::class.java.name, "finish", "success")
            billingClient.endConnection()
        } else {
            DebugLogger.instance.logMessage(BillingManager::class.java.name, "finish", "fail")
        }
    }

    /*
   * 인터넷 연결 문제 알림
   */
    override fun onBillingServiceDisconnected() {
        // Any disconnect is reported as SessionIdle, and this method does not reconnect.
        callback.onError(SessionState.SessionIdle)
    }

    /*
   * 구글 연동 시작
   */
    override fun startConnection() {
        // 의존성 주입
        GlobalApplication.instance?.let {
            // Injection fills postVerifyGooglePurchase, and is skipped when the application
            // instance or its component is null.
            it.appComponent?.inject(this)
        }

        // A ready client skips setup and reports onProcessFinish, so product details and owned
        // purchases are not queried again.
        if (!billingClient.isReady) billingClient.startConnection(this)
        else callback.onProcessFinish()
    }

}
