/*
 * Asks the auth repository for the screen review status and maps its screenStatus string onto a
 * ReviewResult or a failure. "ING", "PASS" and "READY" succeed. "REJECT" and "BLOCK" fail with
 * exceptions that carry the reject title and message. Any other string becomes ReviewPending. Only
 * the PASS path writes to UserPrefs.
 */
package app.usecase

import account.state.ResponseError
import account.state.UploadFailureException
import app.chat.AuthRepository
import app.model.ReviewResult
import app.pref.UserPrefs

class ReviewStatusUseCase(
    private val repository: AuthRepository,
    private val userPref: UserPrefs
) : BaseUseCase<BaseUseCase.None, Result<Exception, ReviewResult>>() {
    override suspend fun execute(param: None): Result<Exception, ReviewResult> {
        return fetchReviewStatus(param)
    }

    suspend fun fetchReviewStatus(none: None): Result<Exception, ReviewResult> {
        // The match is exact and case-sensitive, so "pass" falls through to the else branch and
        // fails with ReviewPending.
        return repository.getScreenStatus().fold(
            switchSuccess = {
                when (it.screenStatus) {
                    "ING" -> {
                        Result.Success(ReviewResult.심사중)
                    }

                    "REJECT" -> {
                        Result.Fail(UploadFailureException.ReviewResultIsReject(it.rejectTitle, it.rejectMessage))
                    }

                    "BLOCK" -> {
                        Result.Fail(UploadFailureException.ReviewResultIsBlock(it.rejectTitle, it.rejectMessage))
                    }

                    "PASS" -> {
                        // 심사 진행중 상태 초기화
                        userPref.isReviewProgress = false
                        Result.Success(ReviewResult.통과)
                    }

                    "READY" -> {
                        Result.Success(ReviewResult.심사제출대기)
                    }

                    else -> {
                        // An unrecognised status is reported as still pending, a separate outcome
                        // from a failure of the request itself, which goes through mapFailure.
                        Result.Fail(UploadFailureException.ReviewPending)
                    }
                }
            },
            switchFail = {
                mapFailure(it) ?: Result.Fail(ResponseError.Idle)
            }
        )
    }
}
