package app.usecase

import account.state.ResponseError
import app.chat.UserApi
import com.weltalio.model.response.MyListResponse

class MyListUseCase2(
    private val commonRepository: UserApi,
) : BaseUseCase() {
    override suspend fun execute(params: None): Result<Exception, MyListResponse> = fetchMyList(params)

    /**
     * The None argument is ignored. Any failure mapDomainFailure does not map, including a null
     * error, becomes ResponseError.Idle.
     */
    suspend fun fetchMyList(unused: None): Result<Exception, MyListResponse> =
        commonRepository.getMyList().map(
            transform = { Result.Success(it) },
            failureTransform = { it?.mapDomainFailure() ?: Result.Fail(ResponseError.Idle) },
        )
}
