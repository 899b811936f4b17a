/*
 * Fetches the purchasable pin products and mission banners from the store repository and turns
 * them into one Response. The Request flag picks either the full catalogue or the chat catalogue;
 * both replies are mapped the same way. The device locale picks the price column and currency
 * code. A positive pin total in the reply is also written into the preferences and the current
 * session user before the result is returned.
 */
package app.usecase

import account.state.ResponseError
import app.chat.StoreRepository
import app.pref.UserPrefs
import session.AppSession
import com.weltalio.model.Banner
import com.weltalio.model.PurchasePin
import java.util.Locale

class GetPurchasePins(
    private val userPref: UserPrefs,
    private val repository: StoreRepository,
) : BaseUseCase<GetPurchasePins.Request, Result<Exception, GetPurchasePins.Response>>() {

    /**
     * getAll true requests the full product list; false requests the chat product list.
     */
    data class Request(val getAll: Boolean)
    data class Response(val purchaseItems: List<PurchasePin>, val banners: List<Banner>)

    override suspend fun execute(input: Request): Result<Exception, Response> {
        /**
         * Read once per call, so every product in one response shares a currency: a "ko" locale
         * gives krwPrice with "KRW", while any other language, such as en or ja, gives usdPrice
         * with "USD".
         */
        val isKo = Locale.getDefault().language == "ko"
        return if (input.getAll) {
            // Failures that mapFailure returns null for fall back to ResponseError.Idle, as in the
            // chat branch below.
            repository.fetchAllPurchaseItems().fold(
                { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
                { resp ->
                    Result.Success(
                        Response(
                            purchaseItems = resp.products.map {
                                // Missing productId, bonusText and badgeUrl become empty strings,
                                // and productName is always empty here, so the UI receives
                                // non-null text.
                                PurchasePin(
                                    productId = it.productId ?: "",
                                    productName = "",
                                    productPrice = if (isKo) it.krwPrice else it.usdPrice,
                                    priceCurrencyCode = if (isKo) "KRW" else "USD",
                                    defaultPin = it.pin,
                                    bonusPin = it.bonusPin,
                                    bonusText = it.bonusText ?: "",
                                    badgeImageUrl = it.badgeUrl ?: "",
                                )
                            },
                            banners = resp.missionEvents.map {
                                // Server banners carry no local drawable, so imageDrawableId is 0
                                // and the image comes from imageUrl.
                                Banner(imageDrawableId = 0, imageUrl = it.bannerImageUrl, linkUrl = it.eventLink)
                            },
                        ).also {
                            // Only a positive total overwrites the stored count; a reply of 0 or
                            // below leaves both the preference and the session user unchanged.
                            // This runs after the Response is built and before it is wrapped in
                            // Success.
                            if (resp.myTotalPin > 0) {
                                userPref.userPinCount = resp.myTotalPin
                                AppSession.getInstance().currentUser.setPin(resp.myTotalPin)
                            }
                        }
                    )
                }
            )
        } else {
            // Mirrors the full-catalogue branch field for field, including the pin-total sync, so
            // any change to one mapping must be made in both.
            repository.fetchChatPurchaseItems().fold(
                { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
                { resp ->
                    Result.Success(
                        Response(
                            purchaseItems = resp.products.map {
                                PurchasePin(
                                    productId = it.productId ?: "",
                                    productName = "",
                                    productPrice = if (isKo) it.krwPrice else it.usdPrice,
                                    priceCurrencyCode = if (isKo) "KRW" else "USD",
                                    defaultPin = it.pin,
                                    bonusPin = it.bonusPin,
                                    bonusText = it.bonusText ?: "",
                                    badgeImageUrl = it.badgeUrl ?: "",
                                )
                            },
                            banners = resp.missionEvents.map {
                                Banner(imageDrawableId = 0, imageUrl = it.bannerImageUrl, linkUrl = it.eventLink)
                            },
                        ).also {
                            if (resp.myTotalPin > 0) {
                                userPref.userPinCount = resp.myTotalPin
                                AppSession.getInstance().currentUser.setPin(resp.myTotalPin)
                            }
                        }
                    )
                }
            )
        }
    }
}
