/*
 * Saves a text greeting plus an optional voice greeting through UserRepository and, on success,
 * returns a GreetingMessage rebuilt from the request rather than from the repository's reply.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserRepository
import com.weltalio.model.GreetingMessage
import com.weltalio.model.VoiceGreetingMessage

class SendGreetingUseCase(
    private val repository: UserRepository
) : BaseUseCase<SendGreetingUseCase.Request, Result<Exception, GreetingMessage>>() {

    override suspend fun execute(request: Request): Result<Exception, GreetingMessage> {
        // The voice greeting is sent as its JSON string; when it is absent, an empty string is
        // sent instead.
        val voiceGreetingJson = request.voiceGreetingMessage?.let { it.makeJsonToString() } ?: ""
        return repository.updateGreetingMessage(request.msg, voiceGreetingJson).fold(
            switchFail = { failure ->
                mapFailure(failure) ?: Result.Fail(ResponseError.Idle)
            },
            switchSuccess = { Result.Success(GreetingMessage(request.msg, request.voiceGreetingMessage)) }
        ) as Result<Exception, GreetingMessage>
    }

    data class Request(val msg: String, var voiceGreetingMessage: VoiceGreetingMessage?)
}
