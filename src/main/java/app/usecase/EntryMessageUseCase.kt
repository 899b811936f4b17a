/*
 * Sends a message about a target user, tagged with the profile section it came from, through
 * UserApi.reportUser, and passes the returned Boolean back unchanged.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserApi
import app.model.ProfileSection

class EntryMessageUseCase(
    private val userApi: UserApi
) : BaseUseCase<EntryMessageUseCase.Request, Result<Exception, Boolean>>() {

    data class Request(
        val entry: ProfileSection,
        val targetId: String,
        val targetNick: String,
        val message: String
    )

    override suspend fun execute(params: Request): Result<Exception, Boolean> {
        return sendEntryMessage(params)
    }

    suspend fun sendEntryMessage(params: Request): Result<Exception, Boolean> {
        // Failures that mapFailure cannot translate fall back to ResponseError.Idle.
        return userApi.reportUser(params.entry, params.targetId, params.targetNick, params.message)
            .fold(switchSuccess = {
                Result.Success(it)
            }, switchFail = {
                mapFailure(it) ?: Result.Fail(ResponseError.Idle)
            })
    }
}
