package account.auth;

import androidx.lifecycle.LiveData;

/**
 * Raw LiveData getters, so observers cast the loading, result and path values.
 */
public interface ProfileImageActions {
    LiveData getLoading();
    LiveData getUploadDone();
    LiveData getUploadFailed();
    LiveData getImagePaths();
    LiveData getHasMultipleImages();
}
