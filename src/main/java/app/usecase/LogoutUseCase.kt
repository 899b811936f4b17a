/*
 * Logs out through the repository. Only after that call succeeds does it record a gender-specific
 * logout event and wipe local state: the Hackle user, the session data, both preference stores and
 * AmasiaPreferences. The repository's success value is passed through unchanged. An unmapped
 * failure becomes ResponseError.Idle and leaves all local data in place.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserRepository
import app.pref.ChatPrefs
import app.pref.UserPrefs
import session.AppSession
import app.usecase.BaseUseCase.None
import com.weltalio.EventLogger
import io.hackle.android.Hackle
import io.hackle.android.app
import javax.inject.Inject
import kr.co.weltalio.amasia.util.AmasiaPreferences

class LogoutUseCase @Inject constructor(
    private val repository: UserRepository,
    private val userPref: UserPrefs,
    private val chatPref: ChatPrefs,
) : BaseUseCase<None, Result<Exception, Boolean>>() {

    override suspend fun execute(request: None): Result<Exception, Boolean> =
        repository.logout().fold(
            switchSuccess = {
                if (userPref.isUserGenderIsFemale) {
                    EventLogger.instance.trackLogoutF()
                } else {
                    EventLogger.instance.trackLogoutM()
                }
                resetUserData()
                Result.Success(it)
            },
            switchFail = { mapFailure(it) ?: Result.Fail(ResponseError.Idle) }
        ) as Result<Exception, Boolean>

    private fun resetUserData() {
        Hackle.app.resetUser()
        AppSession.getInstance().sessionData = null
        // This clear must stay after the tracking step, which reads the gender flag from this same
        // store.
        userPref.clear()
        chatPref.clear()
        AmasiaPreferences.getInstance().reset()
    }
}
