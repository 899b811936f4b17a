/*
 * Requests the first message for a user id through the chat repository and signals success with
 * None. Failures that mapFailure leaves unmapped are inspected further: a DocumentError carrying
 * code 235 or 223 gets a specific AccessError. Every other case becomes ResponseError.Idle.
 */
package app.usecase

import account.state.AccessError
import account.state.ResponseError
import app.chat.ChatRepository
import app.usecase.BaseUseCase.None

class UserIdRequestUseCase(private val chatRepository: ChatRepository) : BaseUseCase<UserIdRequestUseCase.Request, Result<Exception, None>>() {

    data class Request(
        val userId: String
    )

    override suspend fun execute(request: Request) =
        chatRepository.getFirstMessage(request.userId).fold(
            switchSuccess = { Result.Success(None()) },
            switchFail = {
                mapFailure(it) ?: when (it) {
                    is ResponseError.DocumentError -> {
                        // Example: a DocumentError with code 235 yields NotEnoughPin, 223 yields
                        // NotAuth, and 500 yields ResponseError.Idle.
                        when (it.error.code) {
                            235 -> Result.Fail(AccessError.NotEnoughPin())
                            223 -> Result.Fail(AccessError.NotAuth())
                            else -> Result.Fail(ResponseError.Idle)
                        }
                    }
                    else -> Result.Fail(ResponseError.Idle)
                }
            }
        ) as Result<Exception, None>
}
