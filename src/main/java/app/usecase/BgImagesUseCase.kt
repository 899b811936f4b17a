package app.usecase

import account.state.ResponseError
import app.chat.UserRepository
import session.AppSession
import org.json.JSONArray

/**
 * Background Images Use Case
 *
 * Updates the user's background images.
 */
class BgImagesUseCase(
    private val repository: UserRepository
) : BaseUseCase<BgImagesUseCase.BgImagesRequest, Result<Exception, BaseUseCase.None>>() {
    override suspend fun execute(parameters: BgImagesRequest): Result<Exception, None> =
        if (parameters.bgImgList.isNotEmpty()) {
            repository.updateBackgroundImages(
                bgImages = parameters.bgImgList
            ).fold<Result<Exception, None>>(
                {
                    mapFailure(
                        it
                    ) ?: Result.Fail(
                        fail = ResponseError.Idle
                    )
                },
                {
                    // The session copy changes only after the server call succeeds. It is stored
                    // as a JSON array, e.g. ["a.jpg","b.jpg"], which getBgImages parses. Nothing is
                    // stored when the session has no user.
                    AppSession.instance.user?.setBgImages(JSONArray(parameters.bgImgList).toString())
                    Result.Success(
                        success = None()
                    )
                }
            )
        } else {
            Result.Fail(
                fail = ResponseError.Unsupported
            )
        }

    data class BgImagesRequest(
        val bgImgList: List<String>
    ) {
        override fun toString(): String = "Request(bgImgList=$bgImgList)"
    }
}
