/*
 * Logs a user in either with no arguments or with an id, a hashed password and a token, then
 * copies the returned user into AppSession, UserPrefs, AmasiaPreferences and Hackle user
 * properties. Only after all of that is written does it decide the outcome: review in progress,
 * withdrawn, suspended, or success. Repository failures go to mapFailure first. Unmapped Payload
 * errors are split by their msg, and any other error clears the session and reports BlockPending.
 * clearSession is the shared reset that clears the current user and both preference stores.
 */
package app.usecase

import account.state.AccountBlockException
import account.state.ResponseError
import account.state.UploadFailureException
import app.chat.UserRepository
import app.config.AppInfo
import app.model.ReviewResult
import app.pref.UserPrefs
import session.AppSession
import app.util.AgeFormatter
import io.hackle.android.Hackle
import io.hackle.android.app
import io.hackle.sdk.common.PropertyOperations
import kr.co.weltalio.amasia.model.UserModel
import kr.co.weltalio.amasia.util.AMDateUtil
import kr.co.weltalio.amasia.util.AmasiaPreferences
import kr.co.weltalio.amasia.util.Gender
import kr.co.weltalio.amasia.util.SHA256
import java.util.Locale

class LoginUseCase(
    private val repository: UserRepository,
    private val userPreference: UserPrefs,
) : BaseUseCase<LoginUseCase.Request, Result<Exception, Boolean>>() {
    /**
     * SOFT calls loginWithSavedCredentials with no arguments, so the request's id, password and
     * token go unused. HARD passes them on, with the password hashed by SHA256.createSH256.
     */
    enum class LoginType {
        SOFT,
        HARD,
    }

    data class Request(
        val id: String,
        val password: String,
        val type: LoginType,
        val token: String = "",
    )

    override suspend fun execute(params: Request): Result<Exception, Boolean> = login(params)

    /**
     * Called for withdrawn accounts and for unmapped failures other than "rest". Users under
     * review and suspended users keep their stored data.
     */
    private fun clearSession() {
        AppSession.instance.currentUser = null
        userPreference.clear()
        AmasiaPreferences.getInstance().reset()
    }

    suspend fun login(request: Request): Result<Exception, Boolean> {
        val response =
            when (request.type) {
                LoginType.SOFT -> repository.loginWithSavedCredentials()
                LoginType.HARD -> repository.loginWithCaptcha(request.id, SHA256.createSH256(request.password), request.token)
            }

        // Every storage and analytics write runs before the when below. A user who then fails
        // review, is withdrawn or is suspended is still saved, and only the withdrawn branch
        // undoes this. Token and userId are read back from AppSession right after it is assigned.
        return response.map(transform = { user ->
            AppSession.instance.currentUser = user
            userPreference.user = user
            userPreference.authToken = AppSession.instance.currentUser.token
            userPreference.userId = AppSession.instance.currentUser.userId
            userPreference.userPw = user.password
            userPreference.userPinCount = user.pin
            userPreference.userStarCount = user.star
            userPreference.isUserGenderIsFemale = user.gender == Gender.FEMALE
            userPreference.isReviewProgress = user.screenStatus != ReviewResult.통과.status

            AppSession.instance.isMarketingAgree = user.marketingAgreement

            Hackle.app.setUserId(user.userId)
            val userProperties =
                PropertyOperations.builder()
                    .set("age", AgeFormatter.format(user.age))
                    .set("grade", user.grade.name)
                    .set("gender", userPreference.gender)
                    .set(
                        "country",
                        user.country.uppercase(Locale.getDefault()),
                    )
                    .set("appname", AppInfo.appName())
                    .build()
            Hackle.app.updateUserProperties(userProperties)

            AmasiaPreferences.getInstance().setString("userId", AppSession.instance.currentUser.userId)
            AmasiaPreferences.getInstance().setString("userPwd", AppSession.instance.currentUser.password)

            when {
                // isReviewProgress was just set from screenStatus differing from the 통과 status.
                // Any user who has not passed screening therefore fails here before withdrawal or
                // suspension is checked.
                userPreference.isReviewProgress -> Result.Fail(UploadFailureException.ReviewCancelled)
                user.isWithdraw -> {
                    clearSession()
                    Result.Fail(AccountBlockException.NoData())
                }
                // Suspension is judged against user.serverTime converted by
                // AMDateUtil.getTimeMills, not against the device clock.
                user.isSuspended(AMDateUtil.getTimeMills(user.serverTime)) -> {
                    val suspendedModel = user.getSuspendedModel(AMDateUtil.getTimeMills(user.serverTime))
                    // For example, day = 30 yields LimitedBlock, and day = 10000 or more yields
                    // UnlimitedBlock.
                    if (suspendedModel.day < 10000) {
                        Result.Fail(AccountBlockException.LimitedBlock(suspendedModel = suspendedModel))
                    } else {
                        Result.Fail(
                            AccountBlockException.UnlimitedBlock(
                                suspendedModel = suspendedModel,
                            ),
                        )
                    }
                }
                else -> Result.Success(true)
            }
        }, failureTransform = { errorResponse ->
            mapFailure(errorResponse) ?: if (errorResponse is ResponseError.Payload) {
                // Only a Payload error that mapFailure returned null for reaches here, and its msg
                // string picks the outcome.
                when (errorResponse.msg) {
                    "loginFail" -> {
                        clearSession()
                        Result.Fail(AccountBlockException.AccountBlockNone)
                    }
                    "rest" -> {
                        // The plain id and the hashed password are stored only when both are
                        // non-empty. With either one empty, the stored credentials are left as
                        // they were.
                        if (request.id.isNotEmpty() && request.password.isNotEmpty()) {
                            userPreference.userId = request.id
                            AmasiaPreferences.getInstance().setString("userId", request.id)
                            AmasiaPreferences.getInstance().setString("userPwd", SHA256.createSH256(request.password))
                        }

                        // The payload is cast to UserModel, and its nextUrl becomes the Warning's
                        // goToUrl.
                        val user = errorResponse.payload as UserModel
                        val nextUrl = user.nextUrl

                        Result.Fail(AccountBlockException.Warning(goToUrl = nextUrl))
                    }
                    else -> {
                        // Any msg other than "loginFail" or "rest" is handled like a non-Payload
                        // error: local state is wiped and BlockPending is returned.
                        clearSession()
                        Result.Fail(AccountBlockException.BlockPending)
                    }
                }
            } else {
                clearSession()
                Result.Fail(AccountBlockException.BlockPending)
            }
        })
    }
}
