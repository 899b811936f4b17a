package app.usecase

import account.state.ResponseError
import app.chat.UserApi
import kr.co.weltalio.amasia.util.AmasiaPreferences

class UpdateReceiveSetting(private val repository: UserApi) :
    BaseUseCase<UpdateReceiveSetting.Request, Result<Exception, Boolean>>() {

    /**
     * Unmapped failures, server errors included, all end as ResponseError.Idle. A success carries
     * no payload and always yields true; the setting is kept for the messaging service.
     */
    override suspend fun execute(request: Request): Result<Exception, Boolean> =
        repository.updatePushSetting(request.enable, request.receiveType).fold(
            switchFail = {
                mapFailure(it) ?: Result.Fail(ResponseError.Idle)
            },
            switchSuccess = {
                AmasiaPreferences.getInstance().setBoolean("PREF_NOTI_ON_", request.enable)
                Result.Success(true)
            }
        )

    /**
     * enable and receiveType go to updatePushSetting unchanged.
     */
    data class Request(
        val enable: Boolean,
        val receiveType: Int
    )
}
