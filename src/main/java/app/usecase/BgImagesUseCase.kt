package app.usecase

import account.state.ResponseError
import app.chat.UserRepository
import session.AppSession

/**
 * Background Images Use Case
 *
 * Updates the user's background images.
 */
class BgImagesUseCase(
    private val repository: UserRepository
) : BaseUseCase() {
    override suspend fun execute(parameters: BgImagesRequest): Result<Exception, None> =
        if (parameters.bgImgList.isNotEmpty()) {
            repository.updateBackgroundImages(
                bgImgList = parameters.bgImgList
            ).fold(
                {
                    mapFailure(
                        error = it
                    ) ?: Result.Fail(
                        exception = ResponseError.Idle
                    )
                },
                {
                    // The session copy changes only after the server call succeeds. It is stored
                    // as the list's toString form, e.g. "[a.jpg, b.jpg]". Nothing is stored when
                    // the session has no user.
                    AppSession.instance.user?.bgImages = parameters.bgImgList.toString()
                    Result.Success(
                        data = None()
                    )
                }
            )
        } else {
            Result.Fail(
                exception = ResponseError.Unsupported
            )
        }

    data class BgImagesRequest(
        val bgImgList: List<String>
    ) {
        override fun toString(): String = "Request(bgImgList=$bgImgList)"
    }
}
