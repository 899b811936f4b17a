/*
 * Declares ten raw LiveData getters for the category title, the home list, more data and several
 * event streams.
 */
package account.auth;

import androidx.lifecycle.LiveData;

public interface MoreActions {
    LiveData getCategoryTitleData();

    LiveData getRefreshEventData();
    LiveData getCheckInEventData();
    LiveData getConfirmEventData();
    LiveData getRejectEventData();
    LiveData getMissionEventData();
    LiveData getProcessingEventData();
    LiveData getMoreData();
    LiveData getMoreLoadedData();
    LiveData getHomeListData();
}
