/*
 * Sends a device description to the server through UserRepository.updateDeviceInfo and, on
 * success, stores the returned user in AppSession. Failures are mapped as in the other use cases.
 */
package app.usecase

import account.state.ResponseError
import android.os.Build
import app.chat.UserRepository
import app.pref.UserPrefs
import session.AppSession

/**
 * 기기 정보 업데이트 Use Case
 */
class DeviceInfoUseCase(private val repository: UserRepository, private val userPref: UserPrefs
) : BaseUseCase<BaseUseCase.None, Result<Exception, BaseUseCase.None>>() {

    override suspend fun execute(param: None): Result<Exception, None> {
        return registerDevice(param)
    }

    suspend fun registerDevice(param: None): Result<Exception, None> {
        // Joins the build fingerprint and the os.arch system property. For example, fingerprint F
        // and arch aarch64 give "F // aarch64"; a null property would appear as the text null.
        val deviceInfo = android.os.Build.FINGERPRINT + " // " + System.getProperty("os.arch")
        return repository.updateDeviceInfo(deviceInfo).fold({ failure ->
            mapFailure(failure) ?: Result.Fail(
                ResponseError.Idle
            )
        }, { userModel ->
            if (userModel != null) {
                AppSession.get().user = userModel
            }
            Result.Success(None())
        }) as Result<Exception, None>
    }
}
