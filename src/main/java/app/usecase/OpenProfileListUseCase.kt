package app.usecase

import account.state.ResponseError
import app.chat.UserApi
import com.weltalio.model.response.MyListResponse

class OpenProfileListUseCase(
    private val commonRepository: UserApi,
) : BaseUseCase<BaseUseCase.None, Result<Exception, MyListResponse>>() {
    override suspend fun execute(params: None): Result<Exception, MyListResponse> = fetchMyList(params)

    /**
     * The None argument is ignored. Any failure mapFailure does not map, including a null
     * error, becomes ResponseError.Idle.
     */
    suspend fun fetchMyList(unused: None): Result<Exception, MyListResponse> =
        commonRepository.listOpenProfiles().map(
            transform = { Result.Success(it) },
            failureTransform = { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
        )
}
