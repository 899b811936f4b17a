/*
 * Fetches a user's album list from the repository and converts each album into a SpecialAlbum,
 * returned together with the response's celebInfo. A null or empty list still succeeds, with an
 * empty list and the same celebInfo, so callers only see Fail when the repository call itself
 * fails. Failures are passed through mapFailure first. If that yields null, an
 * UploadFailureException.ProfilePhotoUploadFail is returned instead.
 */
package app.gallery3

import account.state.UploadFailureException
import app.chat.GalleryRepository
import app.gallery2.SpecialAlbum
import app.usecase.BaseUseCase
import app.usecase.Result
import com.weltalio.model.response.CelebInfo
import com.weltalio.model.response.GalleryAlbumListResponse

class FetchFemaleOwnAlbumList(private val repository: GalleryRepository) :
    BaseUseCase<FetchFemaleOwnAlbumList.Request, Result<Exception, FetchFemaleOwnAlbumList.Response>>() {

    data class Request(val userId: String)

    data class Response(val list: List<SpecialAlbum>, val celebInfo: CelebInfo)

    /**
     * All three success branches build the same Response shape and differ only in the list, so
     * celebInfo is always taken from the response when the call succeeds.
     */
    override suspend fun execute(
        request: Request
    ): Result<Exception, Response> =
        repository.getAlbumList(request.userId).fold<Result<Exception, Response>>(
            switchSuccess = { response: GalleryAlbumListResponse ->
                response.list?.let {
                    if (it.isNotEmpty()) {
                        // content_photo.first() throws NoSuchElementException if an album has no
                        // photos, so each album must carry at least one; that first photo becomes
                        // the cover imageUrl. isLocked is the negation of isPurchase, and isFree
                        // depends only on the pin price: pin 0 gives isFree true, pin 30 gives
                        // false.
                        val albumList = it.map { album ->
                            SpecialAlbum(
                                id = album.id,
                                imageUrl = album.content_photo.first(),
                                images = album.content_photo,
                                photoCount = album.content_photo.size,
                                description = album.title,
                                price = album.pin,
                                likeCount = album.likeCount,
                                isLocked = !album.isPurchase,
                                isPurchased = album.isPurchase,
                                isExpired = album.isExpired,
                                isFree = album.pin == 0,
                                parsedExpireDate = album.toExpiredMessage
                            )
                        }
                        // This success is built inside the let block, so it becomes the result
                        // only when list is non-null; a null list falls through the elvis to the
                        // empty Response below.
                        Result.Success(
                            Response(
                                list = albumList,
                                celebInfo = response.celebInfo
                            )
                        )
                    } else {
                        Result.Success(
                            Response(
                                list = listOf(),
                                celebInfo = response.celebInfo
                            )
                        )
                    }
                } ?: Result.Success(
                    Response(
                        list = listOf(),
                        celebInfo = response.celebInfo
                    )
                )
            },
            switchFail = {
                mapFailure(it) ?: Result.Fail(UploadFailureException.ProfilePhotoUploadFail())
            }
        ) as Result<Exception, Response>

}
