package app.gallery3

import account.state.AccessError
import account.state.ResponseError
import app.chat.GalleryRepository
import app.usecase.BaseUseCase
import app.usecase.Result

class ToggleCelebFollow(private val repository: GalleryRepository) :
    BaseUseCase<Boolean, ToggleCelebFollow.Request>() {

    data class Request(val id: Int, val celebrityId: String)

    /**
     * The code-based mapping below runs only when mapFailure returns null. A successful call is
     * always Success(true).
     */
    override suspend fun run(
        request: Request
    ): Result<Exception, Boolean> =
        repository.purchaseAlbum(
            id = request.id,
            celebrityId = request.celebrityId
        ).either(
            // The returned flag is not checked; a successful call is reported as true.
            ifRight = { Result.Success(true) },
            ifLeft = {
                mapFailure(it) ?: when (it) {
                    is ResponseError.DocumentError -> {
                        // Only code 235 gets its own error. Every other document error, and any
                        // non-document failure, becomes ResponseError.Idle.
                        when (it.error.code) {
                            235 -> Result.Fail(AccessError.NotEnoughPin())
                            else -> Result.Fail(ResponseError.Idle)
                        }
                    }
                    else -> Result.Fail(ResponseError.Idle)
                }
            }
        ) as Result<Exception, Boolean>
}
