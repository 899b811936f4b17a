/*
 * Fetches withdrawal reward info from UserRepository and reduces it to whether a reward exists and
 * the message to show. It takes no input, so callers pass None.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserRepository
import app.usecase.BaseUseCase.None

class WithdrawProtectUseCase(
    private val userRepository: UserRepository
) : BaseUseCase<None, Result<Exception, WithdrawProtectUseCase.Response>>() {

    data class Response(
        val hasReward: Boolean,
        val message: String,
    )

    override suspend fun execute(params: None): Result<Exception, Response> {
        return checkWithdrawProtect(params)
    }

    suspend fun checkWithdrawProtect(params: None): Result<Exception, Response> {
        // rewardInfoMessage is passed into message as is; failures that mapFailure cannot
        // translate become ResponseError.Idle.
        return userRepository.getWithdrawRewardInfo().fold(
            switchSuccess = {
                Result.Success(
                    Response(
                        hasReward = it.hasReward,
                        message = it.rewardInfoMessage
                    )
                )
            }, switchFail = { err ->
                mapFailure(err) ?: Result.Fail(ResponseError.Idle)
            }
        )
    }
}
