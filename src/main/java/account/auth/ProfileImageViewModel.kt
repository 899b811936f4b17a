/*
 * Uploads the profile image Uris a user picked, one request at a time. startUpload turns each Uri
 * into a path and uploads the first as the main image, storing its URL in
 * AppSession.exchanger.imageUrl. Only after that does it upload the rest as backgrounds. Their
 * URLs are handed to AppSession.exchanger.bgImageList after the last one succeeds, and then
 * uploadDone fires. Any failed upload goes to handleFailure and ends the chain.
 */
package account.auth

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.log.UriPathResolver
import app.model.ProfileImageType
import session.AppSession
import app.usecase.ProfileImageUpload

class ProfileImageViewModel(
    private val context: Context,
    private val postUploadSignupProfileImage: ProfileImageUpload
) : BaseViewModel(), ProfileImageState, ProfileImageActions {
    companion object

    private val _uploadFailed: MutableLiveData<Unit> = MutableLiveData()
    override val uploadFailed: LiveData<Unit>
        get() = _uploadFailed

    private val _loading: MutableLiveData<Unit> = MutableLiveData()
    override val loading: LiveData<Unit>
        get() = _loading

    private val _uploadDone = MutableLiveData<Unit>()
    override val uploadDone: LiveData<Unit>
        get() = _uploadDone

    override val imagePaths: MutableLiveData<List<Uri>> = MutableLiveData()

    private val _hasMultipleImages: MutableLiveData<Boolean> = MutableLiveData(false)
    override val hasMultipleImages: LiveData<Boolean> = _hasMultipleImages

    /**
     * URLs are added in upload order, so bgImageList keeps the order of the picked images after
     * the first.
     */
    private val _uploadedUrls = arrayListOf<String>()

    // Uploads the first path, then continues with the remaining ones until the list is empty.
    private fun uploadImages(imagePaths: ArrayList<String>): Unit = postUploadSignupProfileImage.executeWith(
        ProfileImageUpload.UploadRequest(imagePaths.first(), ProfileImageType.회원가입_프로필_배경)
    ) { result ->
        result.fold(::handleFailure, { url ->
            _uploadedUrls.add(url)
            // Dropping the head lets the recursive call upload the next path, and each upload
            // starts only in the previous one's success callback.
            imagePaths.removeFirst()
            if (imagePaths.isNotEmpty()) uploadImages(imagePaths)
            else {
                AppSession.exchanger.bgImageList = _uploadedUrls
                _uploadDone.setValue(Unit)
            }
        })
    }

    private fun uploadMainImage(imagePaths: String, then: () -> Unit) = postUploadSignupProfileImage.executeWith(
        ProfileImageUpload.UploadRequest(imagePaths, ProfileImageType.회원가입_프로필_메인)
    ) { result ->
        result.fold(::handleFailure) { url -> AppSession.exchanger.imageUrl = url; then() }
    }

    override fun startUpload() {
        // A null value means setImagePaths was never called, and this counts as a failed upload
        // without sending any request.
        val paths = imagePaths.value ?: let {
            _uploadFailed.postValue(Unit)
            return
        }

        _loading.postValue(Unit)

        val newPaths = paths.map { UriPathResolver.getPath(context, it) }
        // The first image goes through its own upload, and the chain of the rest starts once it
        // is in, so uploadDone comes with both the main image and the backgrounds set.
        // Index 0 is dropped here because uploadMainImage already handles it.
        val rest = ArrayList(newPaths.filterIndexed { index, _ -> index != 0 }.map { it!! })
        newPaths.firstOrNull()?.let { uploadMainImage(it) { uploadImages(rest) } }
    }

    /**
     * The same instance is exposed through its state interface here and its action interface
     * below.
     */
    val uiView: ProfileImageState = this

    val actions: ProfileImageActions = this

    fun setImagePaths(pathList: List<Uri>) {
        this.imagePaths.setValue(pathList)
        // Two or more Uris count as multiple, so a list of 2 gives true and a list of 1 gives
        // false.
        this._hasMultipleImages.setValue(pathList.size >= 2)
    }
}
