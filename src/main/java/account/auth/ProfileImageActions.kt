package account.auth

import androidx.lifecycle.LiveData

/**
 * Star-projected LiveData, so observers cast the loading, result and path values.
 */
interface ProfileImageActions {
    val loading: LiveData<*>
    val uploadDone: LiveData<*>
    val uploadFailed: LiveData<*>
    val imagePaths: LiveData<*>
    val hasMultipleImages: LiveData<*>
}
