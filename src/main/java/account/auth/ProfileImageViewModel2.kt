/*
 * Loads the user's info tab into LiveData, uploads a picked image and makes it the main profile
 * image, and routes the certification status to one of several LiveData streams. Each stream has a
 * private mutable holder and a read-only view, which is exposed through the ProfileInfoSource and
 * ProfileStateSource overrides. An image pick runs the upload use case, passes the returned URL to
 * the main-image update, then calls onRefresh so the tab list is reloaded. Every use case failure
 * goes to handleFailure, and the LiveData keeps its last value.
 */
package account.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.log.DebugLogger
import app.log.UriPathResolver
import app.model.CertStatus
import app.model.ProfileImageType
import app.usecase.BaseUseCase
import app.usecase.CertGuideUrlUseCase
import app.usecase.CertStatusUseCase
import app.usecase.MyInfoTabUseCase
import app.usecase.ProfileImageUpdateUseCase
import app.usecase.ProfileImageUpload
import com.weltalio.model.myinfo.MyInfo

class ProfileImageViewModel2(
    private val context: Context,
    private val getMyInfoTab: MyInfoTabUseCase,
    private val certProcessStatus: CertStatusUseCase,
    private val getPinExchangeUrl: CertGuideUrlUseCase,
    private val uploadProfileImage: ProfileImageUpload,
    private val changeProfileMainImage: ProfileImageUpdateUseCase,
) : BaseViewModel(), ProfileInfoSource, ProfileStateSource {

    /**
     * Holds the tab result's showRankIcon flag, and getEnabled exposes it.
     */
    private val profileInfoData = MutableLiveData<Boolean>()
    private val profileInfo: LiveData<Boolean> = profileInfoData

    /**
     * Set only in checkCertStatus, when the status is NONE, to the URL from getPinExchangeUrl.
     */
    private val imageUrlData = MutableLiveData<String?>()
    private val imageUrl: LiveData<String?> = imageUrlData

    /**
     * The first value is the status title and the second is the reason, set only for REJECT.
     */
    private val rejectResultData = MutableLiveData<Pair<String, String>>()
    private val rejectResult: LiveData<Pair<String, String>> = rejectResultData

    /**
     * Carries Unit as an event; LiveData's setValue notifies observers on every call, even when
     * the value is unchanged, so repeated checks still reach the view.
     */
    private val processingData = MutableLiveData<Unit>()
    private val processing: LiveData<Unit> = processingData

    private val confirmedData = MutableLiveData<Unit>()
    private val confirmed: LiveData<Unit> = confirmedData

    /**
     * Holds the tab result's list, and getItems exposes it.
     */
    private val enabledData = MutableLiveData<List<MyInfo>>()
    private val profileEnabled: LiveData<List<MyInfo>> = enabledData

    override fun getEnabled(): LiveData<Boolean> = profileInfo

    override fun getItems(): LiveData<List<MyInfo>> = profileEnabled

    override fun getImageUrl(): LiveData<String?> = imageUrl

    override fun getConfirmed(): LiveData<Unit> = confirmed

    override fun getProcessing(): LiveData<Unit> = processing

    override fun getRejectResult(): LiveData<Pair<String, String>> = rejectResult

    override fun onCreate() {
        // Handles the result the same way as onRefresh; the only difference is forcedRefresh =
        // false here.
        getMyInfoTab.executeWith(MyInfoTabUseCase.Request(forcedRefresh = false)) { result ->
            result.fold({ handleFailure(it) }) {
                profileInfoData.value = it.showRankIcon
                enabledData.value = it.list
            }
        }
    }

    override fun onRefresh() {
        // Also called after a main-image change succeeds, so the tab data shows the new image.
        getMyInfoTab.executeWith(MyInfoTabUseCase.Request(forcedRefresh = true)) { result ->
            result.fold({ handleFailure(it) }) {
                profileInfoData.value = it.showRankIcon
                enabledData.value = it.list
            }
        }
    }

    // Uploads the chosen image, then sets it as the main profile image
    override fun onImageChoiceResult(intent: Intent?) {
        // First source: a single Uri under the "savedUri" extra.
        if (intent != null) {
            // On API 33 and above the typed getter is used; older versions use the untyped getter
            // with a safe cast, so a value that is not a Uri becomes null and is skipped.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("savedUri", Uri::class.java)
            } else {
                intent.getParcelableExtra("savedUri") as? Uri?
            }

            // toFile accepts only a Uri with the "file" scheme, and its absolute path becomes the
            // upload's filePath.
            uri?.let {
                DebugLogger.logMessage(javaClass.name, "onSendImageChoiceResult", "$it")
                DebugLogger.logMessage(
                    javaClass.name,
                    "onSendImageChoiceResult",
                    "${it.toFile().absolutePath}"
                )
                // The steps run in order: the upload yields a URL, the URL is set as the main
                // image, and only then is the tab refreshed. A failure at any step stops the
                // chain.
                uploadProfileImage.executeWith(
                    ProfileImageUpload.UploadRequest(
                        filePath = it.toFile().absolutePath,
                        profileImageType = ProfileImageType.회원가입_프로필_메인
                    )
                ) { result ->
                    result.fold({ handleFailure(it) }) { url ->
                        changeProfileMainImage.executeWith(ProfileImageUpdateUseCase.Request(url)) {
                            it.fold({ handleFailure(it) }) {
                                onRefresh()
                            }
                        }
                    }
                }
            }
        }

        // Second source: a Uri list under "intent_path". Only its first element is used, and
        // UriPathResolver turns it into the file path.
        if (intent != null) {
            val pathList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra("intent_path", Uri::class.java)
            } else {
                intent.getParcelableArrayListExtra<Uri>("intent_path")
            }
            pathList?.let {
                DebugLogger.logMessage(javaClass.name, "onSendImageChoiceResult", "$pathList")
                DebugLogger.logMessage(
                    javaClass.name,
                    "onSendImageChoiceResult",
                    UriPathResolver.getPath(context, pathList.first()).toString()
                )

                // Runs the same upload, set-main and refresh chain as the "savedUri" branch.
                uploadProfileImage.executeWith(
                    ProfileImageUpload.UploadRequest(
                        filePath = UriPathResolver.getPath(context, pathList.first()).toString(),
                        profileImageType = ProfileImageType.회원가입_프로필_메인
                    )
                ) { result ->
                    result.fold({ handleFailure(it) }) { url ->
                        changeProfileMainImage.executeWith(ProfileImageUpdateUseCase.Request(url)) {
                            it.fold({ handleFailure(it) }) {
                                onRefresh()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the certification status, then publishes to exactly one stream based on certType.
     * Any other certType publishes nothing.
     */
    override fun checkCertStatus() {
        certProcessStatus.executeWith(BaseUseCase.None()) { result ->
            result.fold({ handleFailure(it) }) { certStatus ->
                when (certStatus.certType) {
                    CertStatus.NONE -> {
                        // NONE takes a second call: the guide URL is fetched and then posted to
                        // imageUrl.
                        getPinExchangeUrl.executeWith(BaseUseCase.None()) {
                            it.fold({ handleFailure(it) }) {
                                imageUrlData.value = it
                            }
                        }
                    }
                    CertStatus.PROCESSING -> processingData.value = Unit
                    CertStatus.CONFIRM -> {
                        confirmedData.value = Unit
                    }
                    CertStatus.REJECT -> {
                        // Pairs the title and reason so the view receives both in a single update.
                        rejectResultData.value = certStatus.title to certStatus.reason
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Returns this same instance, narrowed to the ProfileInfoSource interface.
     */
    fun getProfileInfoSource(): ProfileInfoSource = this

    fun getProfileStateSource(): ProfileStateSource = this

}
