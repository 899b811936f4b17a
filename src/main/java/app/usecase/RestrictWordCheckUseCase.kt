/*
 * Reports whether a text contains any restricted word fetched from the user API.
 */
package app.usecase

import app.chat.UserApi
import app.pref.AppPrefs
import app.usecase.Result

class RestrictWordCheckUseCase(
    private val repository: UserApi,
    private val appPref: AppPrefs
) : BaseUseCase<RestrictWordCheckUseCase.RestrictWordRequest, Result<Exception, Boolean>>() {

    override suspend fun execute(param: RestrictWordRequest): Result<Exception, Boolean> = checkRestrictWord(param)

    data class RestrictWordRequest(val target: String) {
        override fun toString(): String {
            return "Request(target=$target)"
        }
    }

    suspend fun checkRestrictWord(request: RestrictWordRequest): Result<Exception, Boolean> {
        return repository.getRestrictWords().fold({
            // A failed fetch counts as no match, so the check returns Success(false) instead of a
            // failure.
            Result.Success(false)
        }, {
            // This is a plain case-sensitive substring test: "badword!" matches "badword", and an
            // empty word list gives false.
            Result.Success(it.restrictWords.any { word -> request.target.contains(word) })
        })
    }
}
