/*
 * Sends a preference update through UserRepository and returns an empty Home on success, turning
 * failures that mapFailure leaves unmapped into ResponseError.Idle.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserRepository
import com.weltalio.model.Home

class HomeUseCase(
    private val repository: UserRepository,
) : BaseUseCase<PreferenceUpdateRequest, Result<Exception, Home>>() {
    override suspend fun execute(params: PreferenceUpdateRequest): Result<Exception, Home> = fetchHome(params)

    /**
     * The success lambda ignores the repository's value and always builds a fresh Home().
     */
    suspend fun fetchHome(request: PreferenceUpdateRequest): Result<Exception, Home> =
        repository.updatePreference(request).fold(
            { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
            { Result.Success(Home()) },
        )
}
