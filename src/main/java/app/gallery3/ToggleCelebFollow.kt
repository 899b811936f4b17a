/*
 * Calls the repository's purchaseAlbum, using the request's id as the album id and celebrityId as
 * the celeb id, and reports any success as true. Failures go through mapFailure first. Otherwise a
 * DocumentError with code 235 becomes AccessError.NotEnoughPin, and every other failure becomes
 * ResponseError.Idle.
 */
package app.gallery3

import account.state.AccessError
import account.state.ResponseError
import app.chat.GalleryRepository
import app.usecase.BaseUseCase
import app.usecase.Result

class ToggleCelebFollow(private val repository: GalleryRepository) :
    BaseUseCase<ToggleCelebFollow.Request, Result<Exception, Boolean>>() {

    data class Request(val id: Int, val celebrityId: String)

    override suspend fun execute(
        request: Request
    ): Result<Exception, Boolean> =
        repository.purchaseAlbum(
            albumId = request.id,
            celebId = request.celebrityId
        ).fold<Result<Exception, Boolean>>(
            // The returned flag is not checked; a successful call is reported as true.
            switchSuccess = { Result.Success(true) },
            switchFail = {
                mapFailure(it) ?: when (it) {
                    is ResponseError.DocumentError -> {
                        // Only the document error's code is inspected. For example, a
                        // DocumentError with code 400 ends in ResponseError.Idle, the same as a
                        // failure of any other type.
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
