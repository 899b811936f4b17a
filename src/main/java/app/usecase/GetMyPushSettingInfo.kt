/*
 * Fetches the user's push settings from UserRepository, writes the on/off flag to preferences
 * under PREF_NOTI_ON_, and returns it with the push type. Any failure that mapFailure leaves
 * unmapped becomes ResponseError.Idle, whatever DocumentError code it carries.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserRepository
import kr.co.weltalio.amasia.util.AmasiaPreferences

class GetMyPushSettingInfo(
    private val repository: UserRepository
) :
    BaseUseCase<Unit, Result<Exception, GetMyPushSettingInfo.Response>>() {

    data class Response(
        val isEnable: Boolean,
        val type: Int
    )

    override suspend fun execute(param: Unit): Result<Exception, Response> {
        return repository.getSettingPushInfo().fold(
            { error ->
                mapFailure(error) ?: when (error) {
                    is ResponseError.DocumentError -> when (error.error.code) {
                        else -> Result.Fail(ResponseError.Idle)
                    }
                    else -> Result.Fail(ResponseError.Idle)
                }
            },
            {
                // pushOnOff and pushType are passed through unchanged as isEnable and type; the
                // messaging service reads pushOnOff from the preferences.
                AmasiaPreferences.getInstance().setBoolean("PREF_NOTI_ON_", it.pushOnOff)
                // The preference has already been written by the time this Response is built.
                Result.Success(Response(it.pushOnOff, it.pushType))
            }
        ) as Result<Exception, Response>
    }
}
