/*
 * Wraps the gallery album endpoints (listing, liking, purchasing, creating, opening and deleting
 * albums, and uploading images) behind GalleryRepository, each returning a Result instead of
 * throwing. Each method fills a parameter map, asks IlrangService for a Retrofit Call and passes
 * it to the inherited execute along with a private mapper object and a default body. execute runs
 * the call synchronously on the caller's thread. It invokes the mapper only when the response is
 * successful and carries no error fields, so the mappers just read a successful body.
 */
package app.chat

import account.state.ResponseError
import app.pref.AppPrefs
import app.pref.UserPrefs
import app.usecase.Result
import com.weltalio.model.response.BaseResponse
import com.weltalio.model.response.GalleryAlbumListResponse
import com.weltalio.model.response.GalleryCelebAlbumResponse
import com.weltalio.model.response.GalleryImageUploadResponse
import com.weltalio.model.response.GalleryPurchasedListResponse
import com.weltalio.network.service.IlrangService
import com.weltalio.network.service.RenewService
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

interface GalleryRepository {
    fun getCelebAlbums(): Result<ResponseError, List<GalleryCelebAlbumResponse>>
    fun getAlbumList(id: String): Result<ResponseError, GalleryAlbumListResponse>
    fun getPurchasedAlbums(): Result<ResponseError, GalleryPurchasedListResponse>
    fun likeAlbum(albumId: Int, celebId: String): Result<ResponseError, Boolean>
    fun purchaseAlbum(albumId: Int, celebId: String): Result<ResponseError, Boolean>
    fun createAlbum(title: String, pin: Int, images: List<String>): Result<ResponseError, String>
    fun uploadImage(path: String): Result<ResponseError, String>
    fun deleteAlbum(albumId: Int): Result<ResponseError, Boolean>
    fun setAlbumOpen(albumId: Int, open: Boolean): Result<ResponseError, Boolean>

    class GalleryRepositoryImpl(
        private val service: IlrangService,
        private val renewService: RenewService,
        private val userPref: UserPrefs,
        private val appPref: AppPrefs,
    ) : ApiCallHandler(), GalleryRepository {

        override fun deleteAlbum(albumId: Int): Result<ResponseError, Boolean> {
            val param = HashMap<String, Any>().apply {
                put("id", albumId)
            }
            // DeleteAlbumMapper ignores the body, so any error-free response gives Success(true).
            // A successful response with an empty body is mapped from the empty default
            // BaseResponse and also yields true. Every failure comes back as a Fail carrying a
            // ResponseError.
            return execute(service.galleryCelebAlbumDel(param), DeleteAlbumMapper, BaseResponse())
        }

        override fun likeAlbum(albumId: Int, celebId: String): Result<ResponseError, Boolean> {
            val param = HashMap<String, Any>().apply {
                put("id", albumId)
                put("celebrityId", celebId)
            }
            return execute(service.galleryAlbumLike(param), AlbumLikeMapper, BaseResponse())
        }

        override fun createAlbum(
            title: String,
            pin: Int,
            images: List<String>
        ): Result<ResponseError, String> {
            val param = HashMap<String, Any>().apply {
                put("type", "photo")
                put("title", title)
                put("pin", pin)
            }
            // The image list goes to the service next to the map, not inside it. CreateAlbumMapper
            // always returns an empty string, so a successful call yields Success("") and carries
            // no album identifier.
            return execute(service.galleryCelebAlbum(param, images), CreateAlbumMapper, BaseResponse())
        }

        @Suppress("UNCHECKED_CAST")
        override fun getPurchasedAlbums(): Result<ResponseError, GalleryPurchasedListResponse> {
            val param = HashMap<String, Any>()
            // No parameters are sent. The mapper returns the body's data field unchanged, and the
            // outer cast only restates the result type.
            return execute(service.galleryAlbumPurchasedList(param), PurchasedAlbumListMapper, BaseResponse<GalleryPurchasedListResponse>())
                    as Result<ResponseError, GalleryPurchasedListResponse>
        }

        // Sends the same id and celebrityId keys as likeAlbum, only to the purchase endpoint, and
        // likewise reports Success(true) whenever execute finds no error.
        override fun purchaseAlbum(albumId: Int, celebId: String): Result<ResponseError, Boolean> {
            val param = HashMap<String, Any>().apply {
                put("id", albumId)
                put("celebrityId", celebId)
            }
            return execute(service.galleryAlbumPurchase(param), AlbumPurchaseMapper, BaseResponse())
        }

        override fun uploadImage(path: String): Result<ResponseError, String> {
            val param = HashMap<String, Any>().apply {
                // The type value is wrapped as a text/plain RequestBody, so it goes out as its own
                // multipart form field beside the file part.
                put("type", "photo".toRequestBody("text/plain".toMediaType()))
            }

            val file = File(path)
            val fileRequestData = file.asRequestBody("image/*".toMediaType())
            val filePart = MultipartBody.Part.createFormData("file", file.name, fileRequestData)

            // On success the result is the uploaded image's objectUrl, or an empty string when the
            // body has no data.
            return execute(service.galleryUpload(param, filePart), UploadImageMapper,BaseResponse<GalleryImageUploadResponse>() )
        }

        override fun setAlbumOpen(albumId: Int, open: Boolean): Result<ResponseError, Boolean> {
            val param = HashMap<String, Any>().apply {
                put("id", albumId)
                // The flag is sent as a number, so open = true puts open=1 into the map and false
                // puts 0.
                put("open", if (open) 1 else 0 )
            }
            return execute(service.galleryCelebAlbumOpen(param), AlbumOpenMapper, BaseResponse())
        }

        override fun getCelebAlbums(): Result<ResponseError, List<GalleryCelebAlbumResponse>> {
            val param = HashMap<String, Any>()
            // CelebAlbumListMapper turns a missing data field into an empty list, so callers get
            // Success(emptyList()) instead of a null list when no albums come back.
            return execute(service.galleryCelebAlbumList(param), CelebAlbumListMapper, BaseResponse<List<GalleryCelebAlbumResponse>>())
        }

        @Suppress("UNCHECKED_CAST")
        override fun getAlbumList(id: String): Result<ResponseError, GalleryAlbumListResponse> {
            // The album list is scoped by celebrity: the id argument is sent under the celebrityId
            // key.
            val param = HashMap<String, Any>().apply {
                put("celebrityId", id)
            }
            return execute(service.galleryAlbumList(param), GalleryAlbumListMapper, BaseResponse<GalleryAlbumListResponse>())
                    as Result<ResponseError, GalleryAlbumListResponse>
        }

        // Each mapper below takes the body typed as Any, because execute hands it either the
        // server's body or the default passed by the caller.
        private object DeleteAlbumMapper : (Any) -> Boolean {
            override fun invoke(data: Any ): Boolean = true
        }

        private object CelebAlbumListMapper : (Any) -> List<GalleryCelebAlbumResponse> {
            @Suppress("UNCHECKED_CAST")
            override fun invoke(data: Any): List<GalleryCelebAlbumResponse> =
                (data as BaseResponse<*>).data as List<GalleryCelebAlbumResponse>? ?: listOf()

        }

        private object GalleryAlbumListMapper : (Any) -> GalleryAlbumListResponse? {
            override fun invoke(data: Any): GalleryAlbumListResponse? =
                (data as BaseResponse<*>).data as GalleryAlbumListResponse?

        }

        private object PurchasedAlbumListMapper : (Any) -> GalleryPurchasedListResponse? {
            override fun invoke(data: Any): GalleryPurchasedListResponse? =
                (data as BaseResponse<*>).data as GalleryPurchasedListResponse?

        }

        private object AlbumLikeMapper : (Any) -> Boolean {
            override fun invoke(data: Any): Boolean = true

        }

        private object AlbumPurchaseMapper : (Any) -> Boolean {
            override fun invoke(data: Any): Boolean = true

        }

        private object CreateAlbumMapper : (Any) -> String {
            override fun invoke(data: Any): String = ""
        }

        private object UploadImageMapper : (Any) -> String {
            override fun invoke(data: Any): String = (data as BaseResponse<*>).data
                ?.let { it as GalleryImageUploadResponse }?.objectUrl ?: ""
        }

        private object AlbumOpenMapper : (Any) -> Boolean {
            override fun invoke(data: Any): Boolean = true

        }

    }
}
