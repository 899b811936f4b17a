/*
 * Handles in-app store requests: verifying a Google receipt, listing purchasable items either for
 * chat or for everything, recording a payment history entry and updating star info. Each method
 * sends its parameters through the inherited execute with a private mapper as transform and an
 * empty BaseResponse default, then casts the outcome to the interface's Result type. Only receipt
 * verification has side effects: its mapper copies the returned pin into UserPrefs and the
 * AppSession user.
 */
package app.chat

import app.usecase.Result
import app.pref.UserPrefs
import session.AppSession
import com.weltalio.exception.Failure
import com.weltalio.model.VerifyGoogleRequest
import com.weltalio.model.response.BaseResponse
import com.weltalio.model.response.ItemStoreResponse
import com.weltalio.network.service.IlrangService
import com.weltalio.network.service.RenewService
import kr.co.weltalio.amasia.model.VerifyReceipt

interface StoreRepository {

    fun verifyGoogleReceipt(request: VerifyGoogleRequest): Result<Failure, VerifyReceipt>

    fun fetchChatPurchaseItems(): Result<Failure, ItemStoreResponse>

    fun fetchPaymentHistory(session: String, content: String): Result<Failure, Boolean>

    fun fetchAllPurchaseItems(): Result<Failure, ItemStoreResponse>

    fun updateStarInfo(star: Int, pin: Int): Result<Failure, Boolean>

    class StoreRepositoryImpl(
        private val ilrangService: IlrangService,
        private val renewService: RenewService,
        private val userPref: UserPrefs
    ) : ApiCallHandler(), StoreRepository {

        override fun verifyGoogleReceipt(request: VerifyGoogleRequest): Result<Failure, VerifyReceipt> =
            execute(
                call = ilrangService.verifyGoogleReceipt(request),
                transform = ::mapReceipt,
                default = BaseResponse()
            ) as Result<Failure, VerifyReceipt>

        private fun mapReceipt(resp: BaseResponse<*>): VerifyReceipt? {
            val receipt = resp.data as VerifyReceipt?

            // Atualiza dados na sessão local apenas quando data não é nulo
            receipt?.let {
                // userPref.user can be null, in which case only userPinCount and the session user
                // receive the new pin.
                userPref.user?.setPin(it.mypin.toInt())
                userPref.userPinCount = it.mypin.toInt()
                AppSession.getInstance().user.setPin(it.mypin.toInt())
            }

            // The same data is returned whether or not it was null, so a null receipt leaves local
            // state untouched and yields null.
            return resp.data as VerifyReceipt?
        }

        override fun fetchChatPurchaseItems(): Result<Failure, ItemStoreResponse> {
            // Uses the same endpoint as fetchAllPurchaseItems; only the type value differs, chat
            // here and all there.
            val params = hashMapOf<String, Any>("type" to "chat")
            return execute(
                call = ilrangService.getPurchaseItemList(params),
                transform = ::mapChatItems,
                default = BaseResponse()
            ) as Result<Failure, ItemStoreResponse>
        }

        private fun mapChatItems(resp: BaseResponse<*>): ItemStoreResponse? =
            resp.data as ItemStoreResponse?

        override fun fetchPaymentHistory(session: String, content: String): Result<Failure, Boolean> {
            // The session argument is sent as transactionId and content as contents.
            val params = hashMapOf<String, Any>(
                "transactionId" to session,
                "contents" to content
            )
            return execute(
                call = ilrangService.paymentAosHistory(params),
                transform = ::mapHistory,
                default = BaseResponse()
            ) as Result<Failure, Boolean>
        }

        // The response body is not read; true is returned whenever execute applies this transform.
        private fun mapHistory(resp: BaseResponse<*>): Boolean = true

        override fun fetchAllPurchaseItems(): Result<Failure, ItemStoreResponse> {
            val params = hashMapOf<String, Any>("type" to "all")
            return execute(
                call = ilrangService.getPurchaseItemList(params),
                transform = ::mapAllItems,
                default = BaseResponse()
            ) as Result<Failure, ItemStoreResponse>
        }

        private fun mapAllItems(resp: BaseResponse<*>): ItemStoreResponse? =
            resp.data as ItemStoreResponse?

        override fun updateStarInfo(star: Int, pin: Int): Result<Failure, Boolean> {
            // Both values are sent as given to renewService under the keys star and pin.
            val params = hashMapOf<String, Any>("star" to star, "pin" to pin)
            return execute(
                call = renewService.updateStarInfo(params),
                transform = ::mapStar,
                default = BaseResponse()
            ) as Result<Failure, Boolean>
        }

        // As with mapHistory, the server reply is not inspected.
        private fun mapStar(resp: BaseResponse<*>): Boolean = true
    }
}
