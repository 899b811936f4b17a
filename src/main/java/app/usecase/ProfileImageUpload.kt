/*
 * Resizes a local image file and uploads it as a sign-up image, returning the uploaded URL. If the
 * resize returns null, the upload never happens and the result is a ResponseError.Idle failure.
 * All four handled ProfileImageType values call uploadSignupProfileImage with the resized image
 * and pass the URL through unchanged. They differ only in the fallback error used when mapFailure
 * gives null. Any other type fails with ResponseError.Idle without uploading.
 */
package app.usecase

import account.state.ResponseError
import account.state.UploadFailureException
import android.content.Context
import app.chat.UserRepository
import app.model.ProfileImageType
import app.pref.UserPrefs
import kr.co.weltalio.amasia.util.AMBitmapUtil

class ProfileImageUpload(
    private val context: Context,
    private val repository: UserRepository,
    private val userPref: UserPrefs
) : BaseUseCase<ProfileImageUpload.UploadRequest, Result<Exception, String>>() {
    override suspend fun execute(params: UploadRequest): Result<Exception, String> {
        return process(params)
    }

    suspend fun process(request: UploadRequest): Result<Exception, String> {
        // The resized result, not the original path, is what gets uploaded in every branch.
        val st = AMBitmapUtil.resize600(context, request.filePath) ?: return Result.Fail(ResponseError.Idle)

        return when(request.profileImageType) {
            ProfileImageType.회원가입_프로필_메인 -> {

                repository.uploadSignupProfileImage(st)
                    .fold(
                        switchSuccess = UploadUrlMapper::toResult,
                        switchFail = { mapFailure(it) ?: Result.Fail(UploadFailureException
                            .ProfilePhotoUploadFail()) }
                    ) as Result<Exception, String>
            }

            ProfileImageType.회원가입_프로필_배경 -> {
                repository.uploadSignupProfileImage(st)
                    .fold(
                        switchSuccess = ProfileUrlMapper::toResult,
                        switchFail = {mapFailure(it) ?: Result.Fail(UploadFailureException
                            .ProfileBackgroundPhotoUploadFail()) }
                    ) as Result<Exception, String>
            }

            // Here the fallback is the repository's own failure value, not an
            // UploadFailureException.
            ProfileImageType.회원가입_여성_인증 -> {
                repository.uploadSignupProfileImage(st)
                    .fold(
                        switchSuccess = SelfieUrlMapper::toResult,
                        switchFail = { mapFailure(it) ?: Result.Fail(it) }
                    ) as Result<Exception, String>
            }

            // The selfie-review upload uses the same fallback error as the background upload.
            ProfileImageType.회원가입_셀피_심사 -> {
                repository.uploadSignupProfileImage(st)
                    .fold(
                        switchSuccess = ProfileUrlMapper::toResult,
                        switchFail = {mapFailure(it) ?: Result.Fail(UploadFailureException
                            .ProfileBackgroundPhotoUploadFail()) }
                    ) as Result<Exception, String>
            }

            else -> {
                // Types outside the four above fail at once, after the resize has already run.
                Result.Fail(ResponseError.Idle)
            }
        }
    }
    data class UploadRequest(
        val filePath: String,
        val profileImageType: ProfileImageType
    )
    /**
     * 회원가입 메인 프로필 업로드용 URL을 받았을 때 사용하는 매퍼.
     */
    private object UploadUrlMapper {
        fun toResult(uploadImgUrl: String): Result<Exception, String> =
            Result.Success(uploadImgUrl)
    }

    /**
     * 회원가입 배경/심사용 프로필 업로드용 URL을 받았을 때 사용하는 매퍼.
     */
    private object ProfileUrlMapper {
        fun toResult(uploadImgUrl: String): Result<Exception, String> =
            Result.Success(uploadImgUrl)
    }

    /**
     * 여성 자기인증용 셀피 업로드를 위한 매퍼.
     */
    private object SelfieUrlMapper {
        fun toResult(uploadImgUrl: String): Result<Exception, String> =
            Result.Success(uploadImgUrl)
    }

}
