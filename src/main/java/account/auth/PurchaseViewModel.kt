/*
 * Runs a purchase screen by exposing LiveData for the pin, purchase items, banners, purchase info,
 * search text, loading state, a verified range and deep links. onCreate must run first: it stores
 * the activity, fetches profile data and loads purchase items, which then start
 * PurchaseManager.instance with this object as its Callback2. Selecting a pin starts a purchase
 * and raises the loading flag, and the manager's callbacks lower it again. onPinsVerified also
 * publishes the new range and pin and reloads the items. Failures from either use case go to
 * handleFailure.
 */
package account.auth

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapter.BannerPagerAdapter
import app.adapter.PurchasePinAdapter
import app.billing.PurchaseManager
import app.billing.PurchaseSource
import app.model.EntryPoint
import app.usecase.CanShowSearchingPassUseCase
import app.usecase.GetPurchasePins
import com.weltalio.model.Banner
import com.weltalio.model.MyData
import com.weltalio.model.PurchasePin
import com.weltalio.ui.activity.BaseActivity

class PurchaseViewModel(
    private val getMyProfile: CanShowSearchingPassUseCase,
    private val getPurchasePins: GetPurchasePins
) : BaseViewModel(), ProfileView, PurchaseView, PurchasePinAdapter.PinListener,
    PurchaseManager.Callback2, BannerPagerAdapter.BannerListener {
    /**
     * Both properties return this same object, each typed as one interface, so a caller sees only
     * that interface's members.
     */
    val profileView: ProfileView = this
    val purchaseView: PurchaseView = this
    /**
     * Starts at 0, so observers get a pin of 0 before any profile result arrives.
     */
    private val _pin = MutableLiveData(0)
    /**
     * Holds the (first, pin) pair from onPinsVerified and stays unset until a purchase is
     * verified.
     */
    private val _range = MutableLiveData<Pair<Int, Int>>()
    private val _loadingState = MutableLiveData<Boolean>()
    /**
     * This is set only by onCreate. Reading context2 earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: BaseActivity
    private val _deepLinkLiveData = MutableLiveData<String>()
    override fun getDeepLinkLiveData(): LiveData<String> = _deepLinkLiveData
    override fun getRangeLiveData(): LiveData<Pair<Int, Int>> = _range
    private val _items = MutableLiveData<List<PurchasePin>>()
    private val _liveData = MutableLiveData<List<Banner>>()
    private val _purchaseInfo = MutableLiveData<Pair<Boolean, String>>()
    private val _searchDesc = MutableLiveData<String>()
    override fun getItems(): LiveData<List<PurchasePin>> = _items
    override fun getStoreEntries(): LiveData<List<Banner>> = _liveData
    override fun getPinLiveData(): LiveData<Int> = _pin
    override fun getPurchaseInfo(): LiveData<Pair<Boolean, String>> = _purchaseInfo
    override fun getSearchDesc(): LiveData<String> = _searchDesc
    override fun getLoadingState(): LiveData<Boolean> = _loadingState

    override val context2: Context get() = activity
    override fun onBannerClick(banner: Banner) {
        // A banner whose goToDeepLink is empty posts nothing.
        if (banner.goToDeepLink.isNotEmpty()) {
            _deepLinkLiveData.postValue(banner.goToDeepLink)
        }
    }

    override fun onCreate(entryPoint: EntryPoint, activity: BaseActivity) {
        this.activity = activity
        // On success, publishes the item-store flag with the free-pass URL, the search description
        // and the pin from the profile.
        getMyProfile.executeWith(
            CanShowSearchingPassUseCase.CanShowSearchingPassRequest(true)
        ) {
            it.fold(
                switchFail = ::handleFailure,
                switchSuccess = { entity: MyData ->
                    _purchaseInfo.value = Pair(entity.showCanPurchaseTicketInItemStore, entity.goToPurchaseFreePassUrl)
                    _searchDesc.value = entity.searchingPassDesc
                    _pin.postValue(entity.pin)
                }
            )
        }
        // entryPoint is passed through to PurchaseManager.start once the purchase items have
        // loaded.
        loadProfile(entryPoint)
    }

    private fun loadProfile(entryPoint: EntryPoint) {
        getPurchasePins.executeWith(
            GetPurchasePins.Request(true)
        ) {
            it.fold(
                switchFail = ::handleFailure,
                switchSuccess = { response: GetPurchasePins.Response ->
                    _items.postValue(response.purchaseItems)
                    _liveData.postValue(response.banners)
                    PurchaseManager.instance.pins = response.purchaseItems
                    PurchaseManager.instance.start(this, PurchaseSource.ENTRY_STORE, entryPoint)
                }
            )
        }
    }

    /**
     * Repeats the profile fetch from onCreate, so purchase info, search text and pin are refreshed
     * on each resume; purchase items are not reloaded here.
     */
    override fun onResume() {
        getMyProfile.executeWith(
            CanShowSearchingPassUseCase.CanShowSearchingPassRequest(true)
        ) {
            it.fold(
                switchFail = ::handleFailure,
                switchSuccess = { entity: MyData ->
                    _purchaseInfo.value = Pair(entity.showCanPurchaseTicketInItemStore, entity.goToPurchaseFreePassUrl)
                    _searchDesc.value = entity.searchingPassDesc

                    _pin.postValue(entity.pin)
                }
            )
        }
    }

    override fun onPinSelected(purchasePin: PurchasePin) {
        PurchaseManager.instance.purchase(purchasePin)
        // Loading stays shown until onCancel, onError, onDestroy, onProcessFinish or onPinsVerified
        // clears it.
        _loadingState.value = true
    }

    override fun onDestroy() {
        _loadingState.value = false
        // Clears loading before asking PurchaseManager to remove its billing client.
        PurchaseManager.instance.removeBillingClient(false)
    }

    override fun onCancel() {
        _loadingState.value = false
    }

    override fun onVerifyStart() {
        // Verification raises loading again, and onProcessFinish, onError or onPinsVerified lower
        // it.
        _loadingState.value = true
    }

    override fun onProcessFinish() {
        _loadingState.value = false
    }

    override fun onError() {
        _loadingState.value = false
    }

    /**
     * For example, onPinsVerified(3, 10) posts range (3, 10) and pin 10, then reloads items
     * through loadProfile, which restarts the manager with EntryPoint.REFRESH.
     */
    override fun onPinsVerified(first: Int, pin: Int) {
        _loadingState.value = false
        _range.postValue(Pair(first, pin))
        _pin.postValue(pin)
        loadProfile(EntryPoint.REFRESH)
    }
}
