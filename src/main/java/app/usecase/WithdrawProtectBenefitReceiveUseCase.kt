package app.usecase

import account.state.ResponseError
import app.chat.UserRepository
import app.usecase.BaseUseCase.None
import javax.inject.Inject

class WithdrawProtectBenefitReceiveUseCase @Inject constructor(
    private val repository: UserRepository
) : BaseUseCase<None, Result<Exception, WithdrawProtectBenefitReceiveUseCase.Response>>() {


    data class Response(val message: String)

    override suspend fun execute(request: None): Result<Exception, Response> {
        /**
         * Only rewardPayMessage is kept from the reward reply; a failure that mapFailure leaves unmapped is
         * reported as ResponseError.Idle.
         */
        return repository.getWithdrawGetReward().fold(
            switchSuccess = { Result.Success(Response(it.rewardPayMessage)) },
            switchFail = { mapFailure(it) ?: Result.Fail(ResponseError.Idle) }
        ) as Result<Exception, Response>
    }
}
