/*
 * Loads a user's profile and turns withdrawn or blocked users into failures, so callers get a
 * Success only for a user who is neither.
 */
package app.usecase

import account.state.AccessError
import account.state.ResponseError
import account.state.WithdrawError
import block.BlockManager
import app.chat.UserRepository
import kr.co.weltalio.amasia.model.UserModel

class ProfileUseCase(
    private val profileRepository: UserRepository
) : BaseUseCase<ProfileUseCase.Request, Result<Exception, UserModel>>() {

    data class Request(val userId: String)

    override suspend fun execute(params: Request) = fetchProfile(params)

    suspend fun fetchProfile(params: Request): Result<Exception, UserModel> {

        val result = profileRepository.getUserInfo(userId = params.userId)
        /**
         * Failures go through mapFailure first; anything it leaves unmapped (null) becomes
         * ResponseError.Idle.
         */
        return result.fold(
            switchFail = {
                mapFailure(it) ?: Result.Fail(ResponseError.Idle)
            },
            switchSuccess = {
                val userModel = it as UserModel

                if (userModel.isWithdraw) {
                    // 탈퇴한 유저는 에러로 그렇게 하긴 했지만..
                    Result.Fail(WithdrawError.Withdraw())
                } else if (BlockManager.getInstance().isBlocked(userModel.userId)) {
                    // Withdrawal is checked first, so a user who is both withdrawn and blocked
                    // yields WithdrawError.Withdraw rather than AccessError.Blocked.
                    Result.Fail(AccessError.Blocked())
                } else {
                    Result.Success(userModel)
                }
            }
        )
    }
}
