package app.gallery3

import account.state.AccessError
import app.chat.GalleryRepository
import app.usecase.BaseUseCase
import app.usecase.Result

class CheckAlbumPurchase(private val repository: GalleryRepository) :
    BaseUseCase<Boolean, CheckAlbumPurchase.Request>() {

    data class Request(val albumId: Int, val celebId: String)

    /**
     * This never yields Success(false). Failures that mapFailure leaves unmapped become
     * AccessError.Unavailable.
     */
    override suspend fun run(
        request: Request
    ): Result<Exception, Boolean> =
        repository.likeAlbum(
            id = request.albumId,
            celebId = request.celebId
        ).either(
            // The returned flag is not checked; a successful call is reported as true.
            ifRight = { Result.Success(true) },
            ifLeft = {
                mapFailure(it) ?: Result.Fail(AccessError.Unavailable)
            }
        ) as Result<Exception, Boolean>
}
