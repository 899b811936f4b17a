/*
 * Registers a new user, and on success makes that user the session's current user and saves the
 * token, id and gender in preferences. It also clears the per-user managers before returning the
 * gender. Before the call, the background image list is serialized to a JSON array string. A user
 * flagged for screening is still fully stored but ends in a ReviewCancelled failure, with
 * isReviewProgress set.
 */
package app.usecase

import account.state.ResponseError
import account.state.UploadFailureException
import app.chat.AuthRepository
import app.chat.UserRepository
import app.follow.FollowingManager
import app.pref.UserPrefs
import session.AppSession
import kr.co.weltalio.amasia.common.publish.SubscriptionManager
import kr.co.weltalio.amasia.main.chatlist.ChatListManager
import kr.co.weltalio.amasia.model.GlobalUserPool
import kr.co.weltalio.amasia.model.SignupUserModel
import kr.co.weltalio.amasia.util.AmasiaPreferences
import kr.co.weltalio.amasia.util.Gender
import org.json.JSONArray
import block.BlockManager

class SignUpUseCase(
    private val profileRepository: UserRepository,
    private val signUpRepository: AuthRepository,
    private val userPref: UserPrefs,
) : BaseUseCase<SignUpUseCase.Request, Result<Exception, Gender>>() {

    data class Request(val signupUserModel: SignupUserModel, val isKorean: Boolean)

    override suspend fun execute(input: Request): Result<Exception, Gender> {
        /**
         * bgImages is built on the session's signup model, while input.signupUserModel is what
         * goes to the repository below.
         */
        val signupUserModel = AppSession.getInstance().signupUser
        val bgImages = JSONArray()
        for (url in signupUserModel.bgImageList) bgImages.put(url)
        signupUserModel.bgImages = bgImages.toString()

        /**
         * This fold is called positionally, with the failure handler first and the success handler
         * second.
         */
        return signUpRepository.signupWorldUser(input.signupUserModel).fold(
            { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
            { userModel ->
                AppSession.getInstance().currentUser = userModel
                AppSession.getInstance().currentUser.setBgImages(signupUserModel.bgImages)
                userPref.authToken = userModel.getToken()
                userPref.userId = userModel.getUserId()
                userPref.isUserGenderIsFemale = userModel.getGender() === Gender.FEMALE
                // Clears the chat list, block, following and subscription managers and resets the
                // global user pool, so cached entries are not carried into the newly signed-up
                // account.
                ChatListManager.getInstance().clear()
                BlockManager.getInstance().clear()
                FollowingManager.getInstance().clear()
                SubscriptionManager.getInstance().clear()
                GlobalUserPool.getInstance().reset()
                AmasiaPreferences.getInstance().setString("userId", userModel.getUserId())
                AmasiaPreferences.getInstance().setString("userPwd", userModel.getPassword())
                if (userModel.isScreen) {
                    userPref.isReviewProgress = true
                    Result.Fail(UploadFailureException.ReviewCancelled)
                } else {
                    userPref.isReviewProgress = false
                    Result.Success(userModel.getGender())
                }
            },
        )
    }
}
