package app.gallery3

import app.chat.GalleryRepository
import app.gallery2.SpecialAlbum
import app.usecase.BaseUseCase
import app.usecase.BaseUseCase.None
import app.usecase.Result
import account.state.UploadFailureException
import com.weltalio.model.response.GalleryPurchasedListResponse

class FetchPurchasedAlbumList(private val repository: GalleryRepository) :
    BaseUseCase<FetchPurchasedAlbumList.Response, None>() {

    data class Response(val list: List<SpecialAlbum>)

    /**
     * Failures that mapFailure returns null for become ProfilePhotoUploadFailure.
     */
    override suspend fun run(
        request: None
    ): Result<Exception, Response> =
        repository.getPurchasedAlbums().either(
            ifRight = { response: GalleryPurchasedListResponse ->
                if (response.isNotEmpty()) {
                    // first() throws for an album with no photos, so each album needs at least
                    // one. isBought and isAuthor are always opposite, both taken from isPurchase.
                    val albumList = response.map { album ->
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
                        ).apply {
                            // Each purchased album keeps its own owner's userId and nickname.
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
                    // An empty response is a success with no albums, not a failure.
                    Result.Success(
                        Response(
                            list = listOf(),
                        )
                    )
                }
            },
            ifLeft = {
                mapFailure(it) ?: Result.Fail(UploadFailureException.ProfilePhotoUploadFailure())
            }
        ) as Result<Exception, Response>

}
