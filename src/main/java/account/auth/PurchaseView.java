/*
 * Declares eight typed LiveData getters. They cover a deep link, an integer pair used as a range,
 * purchase info, a search description, PurchasePin items, store banners, an Integer pin value and
 * the loading state.
 */
package account.auth;

import androidx.lifecycle.LiveData;

import com.weltalio.model.Banner;
import com.weltalio.model.PurchasePin;

import java.util.List;

import kotlin.Pair;

public interface PurchaseView {
    LiveData<String> getDeepLinkLiveData();
    LiveData<Pair<Integer, Integer>> getRangeLiveData();
    LiveData<Pair<Boolean, String>> getPurchaseInfo();
    LiveData<String> getSearchDesc();
    LiveData<List<PurchasePin>> getItems();
    LiveData<List<Banner>> getStoreEntries();

    public LiveData<Integer> getPinLiveData();
    LiveData<Boolean> getLoadingState();
}
