/*
 * Fetches the followee list from UserApi as MyListResponse, in the same shape as the followers use
 * case and differing only in the repository call.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserApi
import app.usecase.BaseUseCase.None
import com.weltalio.model.response.MyListResponse

class MyListUseCase(
    private val commonRepository: UserApi
) : BaseUseCase<None, Result<Exception, MyListResponse>>() {

    override suspend fun execute(request: None): Result<Exception, MyListResponse> {
        // Failures that mapFailure cannot map, where it returns null, become
        // Result.Fail(ResponseError.Idle).
        return commonRepository.listFollowee().fold(
                switchFail = { failure ->
                    mapFailure(failure) ?: Result.Fail(ResponseError.Idle)
                },
                switchSuccess = { response -> Result.Success(response) }
        ) as Result<Exception, MyListResponse>
    }

}
