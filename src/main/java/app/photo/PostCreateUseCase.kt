/*
 * Creates an album from a title, pin and image list through the gallery repository and returns
 * Success(true). A failure is mapped by mapFailure, or becomes ProfilePhotoUploadFail when that
 * yields null.
 */
package app.photo

import account.state.UploadFailureException
import app.chat.GalleryRepository
import app.usecase.BaseUseCase
import app.usecase.Result

class PostCreateUseCase(
    private val galleryRepo: GalleryRepository
) : BaseUseCase<PostCreateUseCase.Request, Result<Exception, Boolean>>() {

    data class Request(val title: String, val pin: Int, val imageList: List<String>)

    override suspend fun execute(params: Request): Result<Exception, Boolean> {
        return galleryRepo.createAlbum(params.title, params.pin, params.imageList).fold(
            switchFail = { reason -> mapFailure(reason) ?: Result.Fail(UploadFailureException.ProfilePhotoUploadFail()) },
            switchSuccess = { Result.Success(true) }
        )
    }
}
