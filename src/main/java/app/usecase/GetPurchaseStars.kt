/*
 * Returns the purchase star list from the startUp value stored in AppPrefs; when a value is
 * stored, the result is always Result.Success with its purchaseStartData.
 */
package app.usecase

import app.pref.AppPrefs
import com.weltalio.model.PurchaseStar

class GetPurchaseStars(private val appPref: AppPrefs) :
    BaseUseCase<BaseUseCase.None, Result<Exception, List<PurchaseStar>>>() {

    // Throws when no StartUp has been stored yet
    override suspend fun execute(request: None): Result<Exception, List<PurchaseStar>> =
        appPref.startUp?.let { Result.Success(it.purchaseStartData) } as Result<Exception, List<PurchaseStar>>
}
