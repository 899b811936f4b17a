/*
 * Sends two logging requests through the IlrangService held as phpService: a subscription tracking
 * event and a profile-open action. Each request is a string-keyed HashMap passed to the inherited
 * execute together with a mapper that returns true without reading the response, so the Boolean
 * success value carries nothing from the reply.
 */
package app.chat

import app.pref.UserPrefs
import app.usecase.Result
import com.weltalio.exception.Failure
import com.weltalio.model.response.BaseResponse
import com.weltalio.network.service.IlrangService
import com.weltalio.network.service.RenewService

interface TrackingRepository {
    fun trackSubscription(itemName: String, userId: String, category: String, subCategory: String): Result<Failure, Boolean>
    fun logProfileOpen(viewUserId: String): Result<Failure, Boolean>

    class TrackingRepositoryImpl(
        private val renewService: RenewService,
        private val phpService: IlrangService,
        private val userPref: UserPrefs) : ApiCallHandler(), TrackingRepository {
        // The four arguments map one to one onto useItem, targetUserId, category and subCategory,
        // and userId is the target user, not the caller.
        override fun trackSubscription(itemName: String, userId: String, category: String, subCategory: String): Result<Failure, Boolean> {
            val map = HashMap<String, Any>()
            map.put("useItem", itemName)
            map.put("targetUserId", userId)
            map.put("category", category)
            map.put("subCategory", subCategory)
            return execute(phpService.trackingTrackingSubs(map), TrackingSubsMapper, BaseResponse()) as Result<Failure, Boolean>
        }

        // The viewed user's id goes out under the key userId, and the action name is fixed as
        // profile_open.
        override fun logProfileOpen(viewUserId: String): Result<Failure, Boolean> {
            val map = HashMap<String, Any>()
            map.put("userId", viewUserId)
            // The gender value depends only on the stored isUserGenderIsFemale flag, read at call
            // time.
            val userGender =
                if (userPref.isUserGenderIsFemale) "M"
                else "F"
            map.put("gender", userGender)
            map.put("action", "profile_open")
            return execute(phpService.userActionLogAction(map), UserActionLogMapper, BaseResponse()) as Result<Failure, Boolean>
        }

        object TrackingSubsMapper : (BaseResponse<*>) -> Boolean {
            override fun invoke(resp: BaseResponse<*>): Boolean {
                return true
            }
        }

        object UserActionLogMapper : (BaseResponse<*>) -> Boolean {
            override fun invoke(resp: BaseResponse<*>): Boolean {
                return true
            }
        }
    }
}
