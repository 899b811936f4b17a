/*
 * Requests a string from the repository's getRestUpdate and returns it as Success. Failures go
 * through mapFailure, falling back to Fail(ResponseError.Idle).
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserRepository

/**
 * 프로필 저장소에서 문자열 결과를 가져오는 유스케이스
 */
class GetProfileUseCase(
    private val profileRepository: UserRepository,
) : BaseUseCase<BaseUseCase.None, Result<Exception, String>>() {

    override suspend fun execute(params: BaseUseCase.None): Result<Exception, String> {
        return profileRepository.getRestUpdate()
            .fold(
                { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
                { Result.Success(it) }
            ) as Result<Exception, String>
    }
}
