/*
 * Runs a sign-up selfie review in two steps. First the selfie path is uploaded as given, with no
 * resize. Then the returned URL is passed to saveScreen. The screen status in the response decides
 * the result: review states become Success, while rejection, block or an unknown status become
 * failures. Every failure without a mapFailure mapping falls back to
 * ProfileBackgroundPhotoUploadFail.
 */
package app.usecase

import account.state.UploadFailureException
import app.chat.AuthRepository
import app.chat.UserRepository
import app.model.ReviewResult
import app.pref.UserPrefs
import com.weltalio.model.response.ScreenStatusResponse

/**
 * app/usecase/SelfieReview
 *
 * 회원가입 중 셀피 심사를 수행하는 UseCase.
 */
class SelfieReview(
    private val repository: AuthRepository,
    private val profileRepository: UserRepository,
    private val userPref: UserPrefs
) : BaseUseCase<SelfieReview.Request, Result<Exception, ReviewResult>>() {

    override suspend fun execute(params: Request): Result<Exception, ReviewResult> {
        return process(params)
    }

    suspend fun process(request: Request): Result<Exception, ReviewResult> {
        return profileRepository.uploadSignupProfileImage(request.selfiePath)
            .fold(
                switchSuccess = { toSelfieResult(it) },
                switchFail = {mapFailure(it) ?: Result.Fail(UploadFailureException
                    .ProfileBackgroundPhotoUploadFail()) }
            ) as Result<Exception, ReviewResult>


    }
    data class Request(
        val selfiePath: String
    )

    /**
     * This runs only after a successful upload, so saveScreen always receives a real uploaded URL.
     */
    private fun toSelfieResult(uploadImgUrl: String): Result<Exception, ReviewResult> =
        repository.saveScreen(uploadImgUrl).fold(
            switchSuccess = { toReviewResult(it) },
            switchFail = {mapFailure(it) ?: Result.Fail(UploadFailureException
                .ProfileBackgroundPhotoUploadFail()) }
        )

    private fun toReviewResult(
        bean: ScreenStatusResponse
    ): Result<Exception, ReviewResult> {
        // REJECT and BLOCK return failures carrying the server's reject title and message, so
        // callers can show them.
        return when (bean.screenStatus) {
            "REJECT" -> Result.Fail(UploadFailureException
                .ReviewResultIsReject(bean.rejectTitle, bean.rejectMessage))
            "READY" -> Result.Success(ReviewResult.심사제출대기)
            "ING" -> Result.Success(ReviewResult.심사중)
            "PASS" -> {
                // 심사 결과 통과 처리 후 로컬 상태 갱신.
                userPref.isReviewProgress = false
                // Only PASS changes local state, clearing the review-in-progress flag before
                // returning.
                Result.Success(ReviewResult.통과)
            }
            "BLOCK" -> Result.Fail(UploadFailureException
                .ReviewResultIsBlock(bean.rejectTitle, bean.rejectMessage))



            else -> Result.Fail(UploadFailureException.ReviewPending)
        }
    }
}
