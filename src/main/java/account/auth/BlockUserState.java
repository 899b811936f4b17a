/*
 * Declares four raw LiveData getters for loading-more, the user list, the appended user list and
 * load-more state.
 */
package account.auth;

import androidx.lifecycle.LiveData;

public interface BlockUserState {
    LiveData getLoadingMore();
    LiveData getUserList();
    LiveData getAppendedUserList();
    LiveData getLoadMoreState();
}
