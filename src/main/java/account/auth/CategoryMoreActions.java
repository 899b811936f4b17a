package account.auth;

import androidx.lifecycle.LiveData;

/**
 * Raw LiveData getters, so consumers cast the emitted values.
 */
public interface CategoryMoreActions {
    LiveData getItems();
    LiveData getBanner();
    LiveData getTitle();

    LiveData getSearchingDialog();

    LiveData getPurchaseMore();
}
