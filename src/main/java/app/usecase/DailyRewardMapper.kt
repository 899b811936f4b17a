/*
 * Passes a daily reward through as a success only when its dayPin is nonzero, otherwise fails with
 * NoDayPin.
 */
package app.usecase

import account.state.AttendanceError
import com.weltalio.model.DailyReward

object DailyRewardMapper {
    fun mapReward(input: DailyReward): Result<Exception, DailyReward> {
        return if (input.dayPin != 0) {
            Result.Success(input)
        } else {
            Result.Fail(AttendanceError.NoDayPin())
        }
    }
}
