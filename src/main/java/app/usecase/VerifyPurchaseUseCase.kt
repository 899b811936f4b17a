/*
 * Builds a Google receipt verification request from the purchase details and the stored user id,
 * and sends it to the store repository. A verified receipt is logged and returned as a success;
 * failures go through the base mapping, with ResponseError.Idle when that yields null.
 */
package app.usecase

import account.state.ResponseError
import app.chat.StoreRepository
import app.log.DebugLogger
import app.model.EntryPoint
import app.pref.UserPrefs
import com.weltalio.model.VerifyGoogleRequest
import kr.co.weltalio.amasia.model.VerifyReceipt

/**
 * 구글 결제 영수증 확인 요청
 */
class VerifyPurchaseUseCase(
    private val itemStoreRepository: StoreRepository,
    private val userPref: UserPrefs,
) : BaseUseCase<VerifyPurchaseUseCase.Request, Result<Exception, VerifyReceipt>>() {

    data class Request(
        val productId: String,
        val purchasedPin: Int,
        val purchasedPrice: String,
        val signature: String,
        val purchaseToken: String,
        val orderId: String,
        val entryPoint: EntryPoint,
    )

    override suspend fun execute(input: Request): Result<Exception, VerifyReceipt> {
        /**
         * purchaseId joins the price, order id and purchase token into one text, the signature
         * goes in iapMetadata and the product id in packageNo; userId comes from preferences, not
         * from the Request.
         */
        val request = VerifyGoogleRequest(
            userId = userPref.userId,
            pinQuantity = input.purchasedPin,
            purchaseId = "${input.purchasedPrice} (${input.orderId})  TOKEN: (${input.purchaseToken}))",
            iapMetadata = input.signature,
            packageNo = input.productId,
            entryPoint = input.entryPoint.value,
            channel = input.purchaseToken,
            orderId = input.orderId,
        )
        return itemStoreRepository.verifyGoogleReceipt(request).fold(
            { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
            {
                // Logs the receipt under this class's name before handing it back unchanged.
                DebugLogger.logMessage(this::class.java.name, "onSuccess", it.toString())
                Result.Success(it)
            },
        )
    }
}
