package app.usecase

import app.chat.TrackingRepository

/**
 * 프로필 열람 가능 여부를 확인하는 UseCase.
 *
 * TrackingRepository의 logProfileOpen을 호출하며,
 * 결과와 관계없이 true(열람 가능)를 반환한다.
 */
class CheckUserViewable(private val repository: TrackingRepository) :
    BaseUseCase<CheckUserViewable.Request, Result<Exception, Boolean>>() {

    /**
     * The log outcome never reaches the caller, so a logging failure cannot block viewing.
     */
    override suspend fun execute(request: Request): Result<Exception, Boolean> =
        repository.logProfileOpen(request.viewUserId).fold(
            // 실패 시에도 true 반환
            switchFail = { Result.Success(true) },
            switchSuccess = { Result.Success(true) }
        )

    /**
     * viewUserId is passed only to logProfileOpen.
     */
    data class Request(val viewUserId: String)
}
