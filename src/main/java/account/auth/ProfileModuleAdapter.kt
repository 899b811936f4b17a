package account.auth

import androidx.lifecycle.LiveData

/**
 * What LoginViewModel shows the login screen: whether log-in can be tapped, whether each field
 * holds text, and the event sent once the log-in and the loads after it have finished.
 */
interface ProfileModuleAdapter {
    val loginEnabled: LiveData<Boolean>
    val logoutEventState: LiveData<Unit>
    val idValidState: LiveData<Boolean>
    val passwordValidState: LiveData<Boolean>
}
