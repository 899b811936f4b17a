/*
 * Loads the daily reward from the user repository and folds the outcome into a Result.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserRepository
import com.weltalio.model.DailyReward

class GetDailyRewardUseCase(
    private val repo: UserRepository,
) : BaseUseCase<BaseUseCase.None, Result<Exception, DailyReward>>() {

    override suspend fun execute(input: BaseUseCase.None): Result<Exception, DailyReward> =
        fetchDailyReward(input)

    private suspend fun fetchDailyReward(input: BaseUseCase.None): Result<Exception, DailyReward> {
        // Failures the base mapping leaves null become ResponseError.Idle; a fetched reward still
        // fails when DailyRewardMapper finds dayPin 0.
        return repo.getDailyReward().fold(
            { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
            { DailyRewardMapper.mapReward(it) },
        )
    }
}
