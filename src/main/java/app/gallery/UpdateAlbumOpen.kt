/*
 * Sets whether one album is open through the gallery repository and reduces the outcome to
 * Success(true) or a failure.
 */
package app.gallery

import account.state.UploadFailureException
import app.chat.GalleryRepository
import app.usecase.BaseUseCase
import app.usecase.Result

class UpdateAlbumOpen(
    private val repo: GalleryRepository,
) : BaseUseCase<UpdateAlbumOpen.Request, Result<Exception, Boolean>>() {
    data class Request(val albumId: Int, val isOpen: Boolean)

    override suspend fun execute(params: Request): Result<Exception, Boolean> = update(params)

    suspend fun update(request: Request): Result<Exception, Boolean> {
        return repo.setAlbumOpen( request.albumId, request.isOpen )
            .fold(
                {
                    // A failure that mapFailure returns null for becomes a ProfilePhotoUploadFail;
                    // on success the repository's value is dropped and true is returned.
                    mapFailure(it)
                        ?: Result.Fail(UploadFailureException.ProfilePhotoUploadFail())
                },
                {
                    Result.Success(true)
                }
            )
    }
}
