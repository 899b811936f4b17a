/*
 * Wraps the repository's likeAlbum call as a use case by passing the request's album and celeb ids
 * straight through. A success becomes Result.Success(true). Failures go through mapFailure first,
 * and fall back to AccessError.Unavailable when it returns null.
 */
package app.gallery3

import account.state.AccessError
import app.chat.GalleryRepository
import app.usecase.BaseUseCase
import app.usecase.Result

class CheckAlbumPurchase(private val repository: GalleryRepository) :
    BaseUseCase<CheckAlbumPurchase.Request, Result<Exception, Boolean>>() {

    data class Request(val albumId: Int, val celebId: String)

    override suspend fun execute(
        request: Request
    ): Result<Exception, Boolean> =
        repository.likeAlbum(
            albumId = request.albumId,
            celebId = request.celebId
        ).fold<Result<Exception, Boolean>>(
            // The returned flag is not checked; a successful call is reported as true.
            switchSuccess = { Result.Success(true) },
            switchFail = {
                mapFailure(it) ?: Result.Fail(AccessError.Unavailable)
            }
        ) as Result<Exception, Boolean>
}
