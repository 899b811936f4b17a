package app.usecase

import app.chat.UserApi
import com.weltalio.model.response.ActionExitPopUpDetailResponse

/**
 * 앱 종료 시 표시할 팝업 정보를 조회하는 UseCase.
 *
 * UserApi::logAppExit을 호출 후 응답을 GetExitPopUp.Response 형태로 변환
 */
class GetExitPopUp(private val repository: UserApi) :
    BaseUseCase<BaseUseCase.None, Result<Exception, GetExitPopUp.Response>>() {

    /**
     * Failure is never surfaced and yields kind None with no popup details. On success, a missing
     * or unknown popup type also maps to None, but popUpResponse still carries the raw popup.
     */
    override suspend fun execute(request: None): Result<Exception, Response> =
        repository.logAppExit().fold(
            switchFail = { Result.Success(Response(kind = PopUpKind.None)) },
            switchSuccess = { response ->
                val kind = when (response.popup?.type) {
                    "adpopcorn" -> PopUpKind.FreeCharge
                    "profile" -> PopUpKind.Newbie
                    "welcome" -> PopUpKind.Welcome
                    "attendance" -> PopUpKind.NotReceive
                    else -> PopUpKind.None
                }
                Result.Success(
                    Response(
                        kind = kind,
                        popUpResponse = response.popup
                    )
                )
            }
        )

    /**
     * 팝업 종류 분류.
     */
    enum class PopUpKind { None, Newbie, FreeCharge, Welcome, NotReceive }

    /**
     * 팝업 종류와 함께 [popUpResponse]에 응답의 popup 정보를 그대로 담는다.
     */
    data class Response(
        val kind: PopUpKind,
        val popUpResponse: ActionExitPopUpDetailResponse? = null
    )
}
