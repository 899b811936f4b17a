/*
 * Deletes one album through the gallery repository and reduces the outcome to Success(true) or a
 * failure.
 */
package app.gallery

import account.state.UploadFailureException
import app.chat.GalleryRepository
import app.usecase.BaseUseCase
import app.usecase.Result

class DeleteAlbum(
    private val repo: GalleryRepository,
) : BaseUseCase<DeleteAlbum.Request, Result<Exception, Boolean>>() {
    data class Request(val albumId: Int)

    override suspend fun execute(params: Request): Result<Exception, Boolean> = delete(params)

    suspend fun delete(request: Request): Result<Exception, Boolean> {
        return repo.deleteAlbum( request.albumId )
            .fold(
                {
                    // A failure that mapFailure returns null for becomes a ProfilePhotoUploadFail.
                    mapFailure(it)
                        ?: Result.Fail(UploadFailureException.ProfilePhotoUploadFail())
                },
                {
                    // The repository's success value is discarded, so only the fact of success is
                    // reported.
                    Result.Success(true)
                }
            )
    }
}
