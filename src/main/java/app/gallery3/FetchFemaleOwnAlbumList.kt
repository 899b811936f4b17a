package app.gallery3

import account.state.UploadFailureException
import app.chat.GalleryRepository
import app.gallery2.SpecialAlbum
import app.usecase.BaseUseCase
import app.usecase.Result
import com.weltalio.model.response.CelebInfo
import com.weltalio.model.response.GalleryAlbumListResponse

class FetchFemaleOwnAlbumList(private val repository: GalleryRepository) :
    BaseUseCase<FetchFemaleOwnAlbumList.Response, FetchFemaleOwnAlbumList.Request>() {

    data class Request(val userId: String)

    data class Response(val list: List<SpecialAlbum>, val celebInfo: CelebInfo)

    /**
     * mapFailure is tried first, and ProfilePhotoUploadFailure applies only when it returns null.
     * A null list and an empty list both give an empty album list, and celebInfo is passed through
     * in every success.
     */
    override suspend fun run(
        request: Request
    ): Result<Exception, Response> =
        repository.getAlbumList(request.userId).either(
            ifRight = { response: GalleryAlbumListResponse ->
                response.list?.let {
                    if (it.isNotEmpty()) {
                        // first() throws if an album has no photos, so each album must carry at
                        // least one. isAuthor copies isPurchase and isBought is its negation, so
                        // exactly one of them is true.
                        val albumList = it.map { album ->
                            SpecialAlbum(
                                id = album.id,
                                coverPhoto = album.content_photo.first(),
                                albumList = album.content_photo,
                                photoCount = album.content_photo.size,
                                albumTitle = album.title,
                                pin = album.pin,
                                likes = album.likeCount,
                                isBought = !album.isPurchase,
                                isAuthor = album.isPurchase,
                                isExpired = album.isExpired,
                                isPrivate = album.pin == 0,
                                expiredMsg = album.toExpiredMessage
                            )
                        }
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
            ifLeft = {
                mapFailure(it) ?: Result.Fail(UploadFailureException.ProfilePhotoUploadFailure())
            }
        ) as Result<Exception, Response>

}
