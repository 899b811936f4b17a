/*
 * Declares four raw LiveData getters for content, progress, message and event.
 */
package account.auth;

import androidx.lifecycle.LiveData;

public interface ScreenState {
    LiveData getContent();
    LiveData getProgress();
    LiveData getMessage();
    LiveData getEvent();
}
