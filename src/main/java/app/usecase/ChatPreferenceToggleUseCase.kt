/*
 * Calls the repository's withdraw operation, and only when it succeeds logs a deactivation event
 * picked by the stored gender flag, then reports true. Any failure goes through mapFailure, with
 * ResponseError.Idle as the fallback, and logs nothing.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserRepository
import app.pref.UserPrefs
import app.usecase.BaseUseCase.None
import com.weltalio.EventLogger
import javax.inject.Inject

class ChatPreferenceToggleUseCase @Inject constructor(
    private val repository: UserRepository,
    private val userPref: UserPrefs,
) : BaseUseCase<None, Result<Exception, Boolean>>() {

    override suspend fun execute(param: None) =
        repository.withdraw().fold(
            switchSuccess = {
                if (userPref.isUserGenderIsFemale) {
                    // Chosen when isUserGenderIsFemale is true.
                    EventLogger.instance.trackDeactivateF()
                } else {
                    // Any user whose flag is false is logged with the M variant.
                    EventLogger.instance.trackDeactivateM()
                }
                Result.Success(true)
            },
            switchFail = {
                mapFailure(it) ?: Result.Fail(ResponseError.Idle)
            }
        ) as Result<Exception, Boolean>
}
