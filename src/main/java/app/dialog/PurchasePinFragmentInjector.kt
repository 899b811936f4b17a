package app.dialog

import app.di.ChatEventListener
import app.usecase.GetPurchasePins

/**
 * appComponent.inject(this) of PurchasePinFragment: fills its use case and preferences. Kept out
 * of ChatEventListener so the component compiles while the fragment is left out; the two come
 * in together.
 */
internal fun ChatEventListener.inject(fragment: PurchasePinFragment) {
    fragment.getPurchasePins = GetPurchasePins(userPrefs(), storeRepository())
    fragment.userPref = userPrefs()
}
