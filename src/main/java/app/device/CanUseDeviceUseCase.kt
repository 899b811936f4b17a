/*
 * Decides whether the account on this device may be used. The device check from UserApi is folded
 * so that a failure goes through mapFailure, with ResponseError.Idle used when that returns null,
 * and a returned UserModel goes through UserCanUseMapper. The mapper fails a forced withdrawal and
 * allows a null model, an account that is not withdrawn, or a male account. Any other withdrawn
 * account must wait fifteen days after its last login, measured against server time.
 */
package app.device

import account.state.DropoutException
import account.state.ResponseError
import app.chat.UserApi
import app.usecase.BaseUseCase
import app.usecase.Result
import kr.co.weltalio.amasia.model.UserModel
import kr.co.weltalio.amasia.util.AMDateUtil
import kr.co.weltalio.amasia.util.Gender

class CanUseDeviceUseCase(
    private val repository: UserApi
) : BaseUseCase<BaseUseCase.None, Result<Exception, Boolean>>() {

    public override suspend fun execute(input: None): Result<Exception, Boolean> {
        return repository.checkDeviceId().fold(
            { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
            UserCanUseMapper::mapToResult
        )
    }

    object UserCanUseMapper {
        fun mapToResult(userModel: UserModel?): Result<Exception, Boolean> {
            userModel?.let {
                // Forced withdrawal is checked first, so it fails even for a male account or one
                // that is not withdrawn.
                if (it.isForcedWithdraw) return Result.Fail(DropoutException.ForceDropout())
                return when {
                    !it.isWithdraw -> {
                        Result.Success(true)
                    }
                    it.gender == Gender.MALE -> {
                        Result.Success(true)
                    }
                    else -> {
                        // Gives the minutes between server time and last login. For example, a gap
                        // of 86,400,000 ms gives 86,400,000 / 1000 / 60 = 1440 minutes. That is
                        // below the 21,600-minute limit, so RemainWaitTime is returned.
                        val canUseTime =
                            (AMDateUtil.getTimeMills(it.serverTime) - (it.lastLoggedInTimeMills)) / 1000 / 60
                        // 15 days, in minutes
                        if (canUseTime < 60L * 24 * 15) {
                            Result.Fail(DropoutException.RemainWaitTime())
                        } else {
                            Result.Success(true)
                        }
                    }
                }
            } ?: return Result.Success(true)
        }
    }
}
