/*
 * Confirms an action given by type and number; execute answers Success(true) for every request it
 * is given.
 */
package app.usecase

import app.chat.UserApi

/**
 * 액션 컨펌 유스케이스
 * 항상 성공을 반환한다
 */
class ConfirmUseCase(
    private val repository: UserApi
) : BaseUseCase<ConfirmUseCase.ConfirmRequest, Result<Exception, Boolean>>() {

    override suspend fun execute(params: ConfirmRequest): Result<Exception, Boolean> {
        return Result.Success(true)
    }

    /**
     * Holds the action type and the action number to confirm.
     */
    data class ConfirmRequest(
        val type: String,
        val actionNum: Int
    )
}
