package app.usecase

import account.state.UploadFailureException
import app.chat.UserRepository

class UploadFileUseCase(
    private val repository: UserRepository
) :
    BaseUseCase<UploadFileUseCase.Request, Result<Exception, String>>() {

    data class Request(val path: String)


    override suspend fun execute(data: Request): Result<Exception, String> {
        /**
         * A failure that mapFailure does not map becomes ProfileVoiceUploadFail; on success the
         * string from uploadGreetingVoice is returned unchanged.
         */
        return repository.uploadGreetingVoice(data.path).fold(
            { mapFailure(it) ?: Result.Fail(UploadFailureException.ProfileVoiceUploadFail()) },
            {
                Result.Success(it)
            }
        ) as Result<Exception, String>
    }
}
