/*
 * Loads the celebrity album list from the gallery repository and turns each entry into an
 * AlbumItem, or picks a failure from the kind of error returned.
 */
package app.gallery

import account.state.ResponseError
import account.state.ScreenState
import account.state.UploadFailureException
import app.chat.GalleryRepository
import app.zalvodor.ZalvoDorException
import specialalbum.AlbumItem
import app.usecase.BaseUseCase
import app.usecase.Result

class FetchZalvoDorAlbums(
    private val repo: GalleryRepository,
) : BaseUseCase<ScreenState.ScreenProfile, Result<Exception, FetchZalvoDorAlbums.Response>>() {
    data class Response(val list: List<AlbumItem>)

    override suspend fun execute(params: ScreenState.ScreenProfile): Result<Exception, Response> = fetchAlbums(params)

    suspend fun fetchAlbums(params: ScreenState.ScreenProfile): Result<Exception, Response> {
        return repo.getCelebAlbums()
            .fold<Result<Exception, Response>>(
                {
                    mapFailure(it)
                        ?: if (it is ResponseError.DocumentError) {
                            if (it.error.code == 200) {
                                Result.Fail(ZalvoDorException.EmptyRegList)
                            } else {
                                Result.Fail(ResponseError.Idle)
                            }
                        } else {
                            Result.Fail(UploadFailureException.ProfilePhotoUploadFail())
                        }
                },
                {
                    // The first content_photo entry is the cover and the list size is the photo
                    // count, so three photos give the first one and 3, and none give an empty
                    // cover and 0.
                    Result.Success( Response( list = it.map { response -> AlbumItem( response.id, response.title, "${if( (response.content_photo).isEmpty() )  "" else response.content_photo.first() as String}", response.pin, response. likeCount,  response. salesCount, response.content_photo.size  , response.isOpen ) } ))
                }
            )
    }
}
