/*
 * Loads the albums the current user has purchased and maps each one to a SpecialAlbum that also
 * carries the owner's userId and nickname. The request type is BaseUseCase.None because
 * getPurchasedAlbums takes no arguments. An empty response succeeds with an empty list. A
 * repository failure is run through mapFailure, falling back to
 * UploadFailureException.ProfilePhotoUploadFail when that returns null.
 */
package app.gallery3

import app.chat.GalleryRepository
import app.gallery2.SpecialAlbum
import app.usecase.BaseUseCase
import app.usecase.BaseUseCase.None
import app.usecase.Result
import account.state.UploadFailureException
import com.weltalio.model.response.GalleryPurchasedListResponse

class FetchPurchasedAlbumList(private val repository: GalleryRepository) :
    BaseUseCase<BaseUseCase.None, Result<Exception, FetchPurchasedAlbumList.Response>>() {

    data class Response(val list: List<SpecialAlbum>)

    override suspend fun execute(
        request: None
    ): Result<Exception, Response> =
        repository.getPurchasedAlbums().fold<Result<Exception, Response>>(
            switchSuccess = { response: GalleryPurchasedListResponse ->
                if (response.isNotEmpty()) {
                    // Mapping matches the own-album list: the first photo is the cover, and
                    // first() throws if content_photo is empty. isLocked is the inverse of
                    // isPurchase, and isFree holds only when pin is 0.
                    val albumList = response.map { album ->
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
                        ).apply {
                            // userId and nickName are assigned after construction inside apply, so
                            // SpecialAlbum must expose them as var properties rather than taking
                            // them in this constructor call.
                            userId = album.userId
                            nickName = album.nickname
                        }
                    }
                    Result.Success(
                        Response(
                            list = albumList
                        )
                    )

                } else {
                    Result.Success(
                        Response(
                            list = listOf(),
                        )
                    )
                }
            },
            switchFail = {
                mapFailure(it) ?: Result.Fail(UploadFailureException.ProfilePhotoUploadFail())
            }
        ) as Result<Exception, Response>

}
