/*
 * Declares three raw LiveData getters for paging state, messages and loading state.
 */
package account.auth;

import androidx.lifecycle.LiveData;

public interface ChatMessageState {
    LiveData getPagingState();
    LiveData getMessages();
    LiveData getLoadingState();
}
