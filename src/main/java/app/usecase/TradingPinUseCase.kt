/*
 * Sends a star amount and a PIN through StoreRepository.updateStarInfo and returns its Boolean
 * result.
 */
package app.usecase

import account.state.AccessError
import app.chat.StoreRepository

class TradingPinUseCase(
    private val tradingRepository: StoreRepository
) : BaseUseCase<TradingPinUseCase.Request, Result<Exception, Boolean>>() {

    data class Request(val tradingStar: Int, val tradingPin: Int)

    override suspend fun execute(params: Request): Result<Exception, Boolean> {
        return checkTradingPin(params)
    }

    suspend fun checkTradingPin(params: Request): Result<Exception, Boolean> {
        // Failures that mapFailure cannot translate become a new AccessError.NotEnoughPin instead
        // of a generic error.
        return  tradingRepository.updateStarInfo(params.tradingStar, params.tradingPin)
            .fold(switchSuccess = {
                Result.Success(it)
            }, switchFail = {
                mapFailure(it) ?: Result.Fail(AccessError.NotEnoughPin())
            })
    }
}
