package app.usecase

import account.state.ResponseError
import app.chat.UserRepository
import app.usecase.BaseUseCase.None

/** Saves a word that passed the restricted-word check as the user's status message. */
class WordCheckUseCase(
    private val repository: UserRepository
) : BaseUseCase<WordCheckUseCase.WordCheckRequest, Result<Exception, None>>() {

    data class WordCheckRequest(val word: String)

    override suspend fun execute(param: WordCheckRequest): Result<Exception, None> =
        repository.updateStatusMessage(param.word).fold(
            switchFail = { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
            switchSuccess = { Result.Success(None()) }
        )
}
