package account.auth;

import androidx.lifecycle.LiveData;

/**
 * These LiveData getters are raw, so observers must cast the values they receive.
 */
public interface PurchaseView {
    LiveData getDeepLinkLiveData();
    LiveData getRangeLiveData();
    LiveData getPurchaseInfo();
    LiveData getSearchDesc();
    LiveData getItems();
    LiveData getStoreEntries();

    public LiveData getPinLiveData();
    LiveData getLoadingState();
}
