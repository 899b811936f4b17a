/*
 * Requests a profile boost by id through the user repository and converts the outcome into a
 * Result, giving one server error code its own access error.
 */
package app.usecase

import account.state.AccessError
import account.state.ResponseError
import app.chat.UserRepository
import app.usecase.Result

class BoostingUseCase(
    private val profileRepository: UserRepository
) : BaseUseCase<BoostingUseCase.BoostingRequest, Result<Exception, String>>() {

    override suspend fun execute(param: BoostingRequest): Result<Exception, String> = boost(param)

    data class BoostingRequest(val boostingId: Int) {
        override fun toString(): String {
            return "Request(boostingId=$boostingId)"
        }
    }

    suspend fun boost(request: BoostingRequest): Result<Exception, String> {
        return profileRepository.checkProfileBoosting(request.boostingId).fold<Result<Exception, String?>>({
            // When mapFailure yields null, only a ResponseError.DocumentError carrying code 235
            // becomes AccessError.NotEnoughPin; every other failure, for example code 234 or a
            // non-document error, becomes ResponseError.Idle.
            mapFailure(it) ?: if (it is ResponseError.DocumentError) {
                if (it.error.code == 235) {
                    Result.Fail(AccessError.NotEnoughPin())
                } else Result.Fail(ResponseError.Idle)
            } else Result.Fail(ResponseError.Idle)
        }, {
            Result.Success(it)
        }) as Result<Exception, String>
    }
}
