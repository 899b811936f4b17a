/*
 * Logs an action toward a target user through the user API and turns the reply into a popup
 * description for the caller. execute hands the request to checkActionPopup, which sends the
 * action's string value, folds the result and picks one of three outcomes: a popup built from the
 * reply's popup fields, a confirm response that carries only the confirm detail, or a failure. An
 * API failure and a reply with neither popup nor confirm both end as AccessError.Unavailable, so
 * callers cannot tell them apart.
 */
package app.usecase

import account.state.AccessError
import app.chat.UserApi
import app.pref.UserPrefs
import com.weltalio.model.response.ActionConfirmPopUpDetailResponse

class ActionPopupUseCase(
    private val repository: UserApi,
    private val userPref: UserPrefs
) : BaseUseCase<ActionPopupUseCase.ActionPopupRequest, Result<Exception, ActionPopupUseCase.ActionPopupResponse>>() {
    data class ActionPopupRequest(
        val targetId : String,
        val nickname : String,
        val action : ActionType
    ) {
        override fun toString(): String = "Request(targetId=$targetId, nickname=$nickname, action=$action)"
    }
    data class ActionPopupResponse(
        val isShow : Boolean,
        val title : String,
        val buttonTitle : String,
        val explain : String,
        val action : String,
        val type : String,
        val actionNum : Int,
        val proposeDialogData : ActionConfirmPopUpDetailResponse?
    ) {
        override fun toString(): String =
            "Response(isShow=$isShow, title=$title, buttonTitle=$buttonTitle, explain=$explain, action=$action, type=$type, actionNum=$actionNum, proposeDialogData=$proposeDialogData)"
    }
    /**
     * Each entry carries the string that goes to logActionPopUp, so ProfileOpen is sent as
     * "profile_open" and Chat as "message".
     */
    enum class ActionType (val value:String){
        PlayVoice("voice"),
        ProfileOpen("profile_open"),
        ProfileDetailOpen("profile_detail_open"),
        Chat("message")
    }
    override suspend fun execute(param: ActionPopupRequest): Result<Exception, ActionPopupResponse> {
        return checkActionPopup(param)
    }

    suspend fun checkActionPopup(
        request : ActionPopupRequest
    ): Result<Exception, ActionPopupResponse> {
        // popup is checked before confirm, so a reply that has both yields the normal popup and
        // drops the confirm detail.
        return repository.logActionPopUp(request.targetId,request.nickname,request.action.value).fold(
            switchSuccess = {
                // 팝업 보여줘야하는 경우
                if(it.popup != null){
                    // Fields are mapped by position: quest becomes buttonTitle, a null
                    // bottom_title becomes an empty explain, action_no becomes actionNum, and
                    // proposeDialogData stays null.
                    Result.Success(
                        ActionPopupResponse(
                            true,
                            it.popup.title,
                            it.popup.quest,
                            it.popup.bottom_title ?: "",
                            it.popup.action,
                            it.popup.type,
                            it.popup.action_no,
                            null
                        )
                    )
                }
                // 역 신청 물어보는 dialog 보여줘야하는 경우
                else if(it.confirm != null){
                    // isShow is true here as well, but every text field is empty and actionNum is
                    // 0, so callers must check proposeDialogData to tell this case from a normal
                    // popup.
                    Result.Success(
                        ActionPopupResponse(
                            true,
                            "",
                            "",
                            "",
                            "",
                            "",
                            0,
                            it.confirm
                        )
                    )
                }
                // 팝업 안 나타나는 경우
                else {
                    Result.Fail(AccessError.Unavailable)
                }
            },
            switchFail = {
                Result.Fail(AccessError.Unavailable)
            }
        )
    }
}
