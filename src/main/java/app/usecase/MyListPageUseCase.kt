/*
 * Fetches the followers list from UserApi and returns it as MyListResponse; it takes no input, so
 * callers pass None.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserApi
import app.usecase.BaseUseCase.None
import com.weltalio.model.response.MyListResponse

class MyListPageUseCase(
    private val commonRepository: UserApi
) : BaseUseCase<None, Result<Exception, MyListResponse>>() {

    override suspend fun execute(request: None): Result<Exception, MyListResponse> {
        // A failure goes to mapFailure, and Result.Fail(ResponseError.Idle) is used when that
        // yields null.
        return commonRepository.listFollowers().fold(
            switchFail = { failure ->
                mapFailure(failure) ?: Result.Fail(ResponseError.Idle)
            },
            switchSuccess = { response -> Result.Success(response) }
        ) as Result<Exception, MyListResponse>
    }

}
