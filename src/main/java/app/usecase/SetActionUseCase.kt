/*
 * Sends a user action, made of target id, action code, type and number, to the repository's
 * logUserAction, but only for users not marked female.
 */
package app.usecase

import account.state.AccessError
import app.chat.UserApi
import app.pref.UserPrefs

/**
 * 유저의 Action 을 서버에 전송하는 유스케이스
 */
class SetActionUseCase(
    private val repository: UserApi,
    private val userPref: UserPrefs
) : BaseUseCase<SetActionUseCase.Request, Result<Exception, Boolean>>() {

    override suspend fun execute(params: Request): Result<Exception, Boolean> {
        // 여성 유저는 이용할 수 없음
        if (userPref.isUserGenderIsFemale) {
            // Female users get Fail(AccessError.Unavailable) with no repository call.
            return Result.Fail(AccessError.Unavailable)
        } else {
            // Any repository failure becomes the same AccessError.Unavailable without passing
            // through mapFailure, so callers see one error for both cases. On success the
            // repository's value is dropped and true is returned.
            return repository.logUserAction(
                params.targetId,
                params.actionCode,
                params.type,
                params.actionNum
            )
                .fold(
                    { Result.Fail(AccessError.Unavailable) },
                    { Result.Success(true) }
                ) as Result<Exception, Boolean>
        }
    }

    data class Request(
        val targetId: String,
        val actionCode: String,
        val type: String,
        val actionNum: Int
    )
}
