/*
 * Defines the user-account data operations and implements them over two HTTP service clients,
 * returning every outcome as a Result of Failure or a value. Most methods build a HashMap, a
 * RequestParams body or a multipart part and pass the service call to the inherited execute. Along
 * with the call they pass a lambda that picks the value out of the response and a default
 * BaseResponse, then return whatever execute yields. State is shared with the rest of the app
 * through AppSession's current user and the UserPrefs and AppPrefs stores, and user-scoped calls
 * take their id from there. getMyInfo writes the fetched profile back into both the session and
 * the preferences, and keeps a timed MyData copy so that repeated calls within its window make no
 * request.
 */
package app.chat

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import android.os.Build

import app.config.AppInfo

import app.mapper.MyDataMapper

import app.model.ProfileImageType
import app.model.SectionType2

import app.pref.AppPrefs
import app.pref.UserPrefs

import session.AppSession

import app.usecase.PreferenceUpdateRequest
import app.usecase.Result

import com.weltalio.EventLogger
import com.weltalio.exception.Failure
import com.weltalio.model.DailyReward
import com.weltalio.model.MyData
import com.weltalio.model.response.BaseResponse
import com.weltalio.model.response.CategoryProfileListResponse
import com.weltalio.model.response.HomeResponse
import com.weltalio.model.response.ProfileBoostingResponse
import com.weltalio.model.response.SettingPushInfoResponse
import com.weltalio.model.response.UserBankInfoResponse
import com.weltalio.model.response.WithdrawGetRewardResponse
import com.weltalio.model.response.WithdrawRewardInfoResponse
import com.weltalio.network.service.IlrangService
import com.weltalio.network.service.RenewService

import java.io.File
import java.util.HashMap

import kr.co.weltalio.amasia.model.UserModel
import kr.co.weltalio.amasia.network.RequestParams
import kr.co.weltalio.amasia.util.AMDateUtil
import kr.co.weltalio.amasia.util.AmasiaPreferences

import org.json.JSONArray
import org.json.JSONObject

/**
 * Every operation is synchronous from the caller's side and reports errors as the Failure branch
 * of Result, so callers branch on the Result rather than catching exceptions from these methods.
 */
interface UserRepository {
    
    // Profile Management
    fun getMyInfo(forceRefresh: Boolean): Result<Failure, MyData>
    fun getUserInfo(userId: String): Result<Failure, UserModel>
    fun getCurrentUser(): Result<Failure, UserModel>
    fun updateProfileImage(imageUrl: String): Result<Failure, UserModel>
    fun updateBackgroundImages(bgImages: List<String>): Result<Failure, UserModel>
    fun updateGreetingMessage(text: String, voiceJson: String): Result<Failure, UserModel?>
    fun updateStatusMessage(statusMessage: String): Result<Failure, Boolean>
    fun updateDeviceInfo(deviceInfo: String): Result<Failure, UserModel?>
    
    // Settings
    fun updatePreference(request: PreferenceUpdateRequest): Result<Failure, BaseResponse<List<HomeResponse>>>
    fun updateEmail(newEmail: String, verificationCode: String): Result<Failure, Boolean>
    fun getSettingPushInfo(): Result<Failure, SettingPushInfoResponse>
    
    // Authentication
    fun loginWithSavedCredentials(): Result<Failure, UserModel>
    fun loginWithCaptcha(id: String, pw: String, captcha: String): Result<Failure, UserModel>
    fun logout(): Result<Failure, Boolean>
    
    // Certification codes and withdrawal
    fun requestStopCertCode(emailOrPhone: String): Result<Failure, Boolean>
    fun verifyStopCertCode(emailOrPhone: String, certCode: String): Result<Failure, Boolean>
    fun requestEmailCertCode(email: String): Result<Failure, Boolean>
    fun withdraw(): Result<Failure, Boolean>
    
    // Rest update
    fun getRestUpdate(): Result<Failure, String?> // Returns nextUrl or null
    
    // Daily reward
    fun getDailyReward(): Result<Failure, DailyReward>
    
    // Withdraw reward
    fun getWithdrawRewardInfo(): Result<Failure, WithdrawRewardInfoResponse>
    fun getWithdrawGetReward(): Result<Failure, WithdrawGetRewardResponse>
    
    // File uploads
    fun uploadSignupProfileImage(imagePath: String): Result<Failure, String>
    fun uploadGreetingVoice(voicePath: String): Result<Failure, String>
    
    // User lists / information
    fun getUserBankInfo(): Result<Failure, UserBankInfoResponse>
    fun getCategoryProfileList(title: String, code: String, subCode: String): Result<Failure, CategoryProfileListResponse>
    fun getPaymentMoreProfileList(code: String, subCode: String, offset: Int, searchTime: String): Result<Failure, CategoryProfileListResponse>
    
    // Profile boosting
    fun checkProfileBoosting(boostingIdx: Int): Result<Failure, String?>
    fun getProfileBoostingNext(userId: String?): Result<Failure, ProfileBoostingResponse>

    // Implementation
    class UserRepositoryImpl(
        private val service: IlrangService,
        private val renewService: RenewService,
        private val userPref: UserPrefs,
        private val appPref: AppPrefs
    ) : ApiCallHandler(), UserRepository {

        // Profile Management
        override fun getMyInfo(forceRefresh: Boolean): Result<Failure, MyData> {
            // The stored profile is reused for up to 200 seconds unless a refresh is forced
            val isCache = userPref.myDataSaveTime > 0 &&
                    (System.currentTimeMillis() - userPref.myDataSaveTime) <= 200000L &&
                    userPref.myData != null && !forceRefresh

            // The cache needs four things at once: a save time above zero (zero means nothing was
            // ever stored), an age within the window, a stored MyData, and no forced refresh. For
            // example, data saved at T is returned at T+150000 ms, but a call at T+250000 ms or
            // any call with forceRefresh set goes to the server.
            if (isCache) {
                return Result.Success(userPref.myData!!)
            }

            return execute(
                service.userInfo(),
                { resp ->
                    resp.data?.let { myProfileResponse ->
                        AppSession.get().user.pin = myProfileResponse.pin
                        // Each count is written both to the in-memory session user and to
                        // UserPrefs, so the value is still there after the session object is
                        // rebuilt.
                        userPref.userPinCount = myProfileResponse.pin

                        AppSession.get().user.star = myProfileResponse.star
                        userPref.userStarCount = myProfileResponse.star

                        AppSession.get().user.chatPin = myProfileResponse.chatPin
                        AppSession.get().user.imageUrl = myProfileResponse.imageUrl
                        userPref.userMainImgUrl = myProfileResponse.imageUrl
                        userPref.user = AppSession.get().user

                        // A missing pin setting or missing chat or profile part falls back to zero
                        // for that bound rather than leaving the previous value in place.
                        AppSession.get().user.chatMin = myProfileResponse.pinSetting?.chat?.min ?: 0
                        AppSession.get().user.chatMax = myProfileResponse.pinSetting?.chat?.max ?: 0
                        AppSession.get().user.profileMin = myProfileResponse.pinSetting?.profile?.min ?: 0
                        AppSession.get().user.profileMax = myProfileResponse.pinSetting?.profile?.max ?: 0

                        // Forward a targeted AppsFlyer event and report the join to the server
                        myProfileResponse.appsFlyerEventPush
                            ?.takeIf { it.isTarget }
                            ?.let { eventPush ->
                                if (!eventPush.eventName.isNullOrBlank() && !eventPush.eventId.isNullOrBlank()) {
                                    // The event is only sent when the push is flagged as a target
                                    // and both the name and the id are non-blank.
                                    EventLogger.trackEvent(
                                        eventPush.eventName.toString(),
                                        eventPush.eventId.toString()
                                    )
                                    val params = HashMap<String, Any>()
                                    params["eventId"] = eventPush.eventId.toString()
                                    // The nested call's Result is discarded, so a failed join
                                    // report does not change what getMyInfo returns.
                                    execute(
                                        service.appsflyerEventJoin(params),
                                        { },
                                        BaseResponse()
                                    )
                                }
                            }

                        // Marketing consent, push type and greeting presence come from the session
                        // user rather than from this response, so they reflect whatever the
                        // session held when this call ran.
                        val myData = MyDataMapper().toMyData(myProfileResponse)
                        myData.marketingAgree = AppSession.get().user.marketingAgreement
                        myData.pushType = AppSession.get().user.pushType
                        myData.hasGreeting = AppSession.get().user.hasGreetingMsg()
                        myData.profileVisibilityVisible = myProfileResponse.countryOpen
                        // The remaining time is measured against the server's clock carried in the
                        // response, not the device clock. For example, a limit that resolves to
                        // 1,000,000 with a server time of 400,000 gives 600,000.
                        myData.remainFreePassSec = AMDateUtil.getTimeMills(
                            myProfileResponse.freePass?.freePassLimit
                        ) - resp.serverTimeMills

                        // Storing the data and the timestamp together is what arms the cache check
                        // at the top of this method for the next call.
                        userPref.myData = myData
                        userPref.myDataSaveTime = System.currentTimeMillis()

                        myData
                    }
                },
                BaseResponse()
            )
        }

        // Looks up another user by id through the newer service and yields the response's data
        // model as is.
        override fun getUserInfo(userId: String): Result<Failure, UserModel> {
            return execute(renewService.userInfo(userId), { resp ->
                resp.data
            }, BaseResponse())
        }

        override fun getCurrentUser(): Result<Failure, UserModel> {
            // Makes no request and cannot fail; it wraps whatever user object the session
            // currently holds.
            return Result.Success(AppSession.get().user)
        }

        override fun updateProfileImage(imageUrl: String): Result<Failure, UserModel> {
            val params = RequestParams()
            params.put("imageUrl", imageUrl)
            // Only the imageUrl key is sent, so the update touches that field and leaves the rest
            // of the stored user alone. The target is always the user id in UserPrefs.
            return execute(renewService.updateUserInfo(userPref.userId, params.toBody()), { resp ->
                resp.data
            }, BaseResponse())
        }

        override fun updateBackgroundImages(bgImages: List<String>): Result<Failure, UserModel> {
            val array = JSONArray()
            bgImages.forEach { array.put(it) }
            val params = RequestParams()
            // The list travels as one string holding a JSON array. For example, ["a.jpg", "b.jpg"]
            // is sent as the text ["a.jpg","b.jpg"], and an empty list as [].
            params.put("bgImages", array.toString())
            return execute(renewService.updateUserInfo(userPref.userId, params.toBody()), { resp ->
                resp.data
            }, BaseResponse())
        }

        override fun updateGreetingMessage(text: String, voiceJson: String): Result<Failure, UserModel?> {
            val obj = JSONObject()
            obj.put("text", text)
            // voiceJson is put as a plain string, so any JSON inside it ends up escaped as a
            // string value within the greeting object rather than nested as an object.
            obj.put("voice", voiceJson)
            val params = RequestParams()
            params.put("greetingMessage", obj.toString())
            return execute(renewService.updateUserInfo(userPref.userId, params.toBody()), { resp ->
                resp.data
            }, BaseResponse())
        }

        override fun updateStatusMessage(statusMessage: String): Result<Failure, Boolean> {
            val params = HashMap<String, Any>()
            params["statusMessage"] = statusMessage
            // This sends the raw map instead of a RequestParams body and ignores the response
            // content, so the result is true whenever execute succeeds.
            return execute(renewService.updateUserInfo(userPref.userId, params), { true }, BaseResponse())
        }

        override fun updateDeviceInfo(deviceInfo: String): Result<Failure, UserModel?> {
            val params = RequestParams()
            // Platform and app name are added from AppInfo on every call, alongside the caller's
            // device string.
            params.put("platform", AppInfo.platform())
            params.put("deviceInfo", deviceInfo)
            params.put("app", AppInfo.appName())
            return execute(renewService.updateUserInfo(userPref.userId, params.toBody()), { resp ->
                resp.data
            }, BaseResponse())
        }

        // Settings
        override fun updatePreference(request: PreferenceUpdateRequest): Result<Failure, BaseResponse<List<HomeResponse>>> {
            val params = HashMap<String, Any>()
            params["preferences"] = request.preferences()
            // Unlike the other methods, this one yields the whole response wrapper instead of its
            // data, so the caller also sees the fields around the home list.
            return execute(service.updatePreference(params), { resp -> resp }, BaseResponse())
        }

        override fun updateEmail(newEmail: String, verificationCode: String): Result<Failure, Boolean> {
            val params = HashMap<String, Any>()
            params["email"] = newEmail
            params["certcode"] = verificationCode
            // The verification code is sent under the lowercase key certcode, the same key the
            // stop-code check uses.
            return execute(service.emailUpdate(params), { true }, BaseResponse())
        }

        override fun getSettingPushInfo(): Result<Failure, SettingPushInfoResponse> {
            val params = HashMap<String, Any>()
            // The request carries an empty parameter map, and the result is the response's data.
            return execute(service.settingPushInfo(params), { resp -> resp.data }, BaseResponse())
        }

        // Authentication
        override fun loginWithSavedCredentials(): Result<Failure, UserModel> {
            val params = RequestParams()
            // A soft login reads the saved id and password from AmasiaPreferences under the key
            // names the session provides, and does not take them from the caller.
            params.put("userId", AmasiaPreferences.getInstance().getString(AppSession.get().userIdKey))
            params.put("password", AmasiaPreferences.getInstance().getString(AppSession.get().passwordKey))
            params.put("deviceToken", AppSession.get().getDeviceToken())
            params.put("loginType", "soft")
            params.put("access", appPref.accessKey)
            return execute(renewService.login(params.toBody()), { resp ->
                val data = resp.data!!
                // data is required here, and the !! throws if the response has none. The server
                // time is copied onto the returned model so callers can compare against it.
                data.serverTime = resp.serverTime
                data
            }, BaseResponse())
        }

        override fun loginWithCaptcha(id: String, pw: String, captcha: String): Result<Failure, UserModel> {
            val params = RequestParams()
            params.put("userId", id)
            params.put("password", pw)
            params.put("deviceToken", AppSession.get().getDeviceToken())
            // A hard login takes the credentials from the caller and also sends a captcha token
            // and a device description.
            params.put("loginType", "hard")
            params.put("access", appPref.accessKey)
            params.put("reCaptToken", captcha)
            // The description joins the build fingerprint and the JVM architecture property with "
            // // ".
            params.put("deviceInfo", Build.FINGERPRINT + " // " + System.getProperty("os.arch"))
            return execute(renewService.login(params.toBody()), { resp ->
                val data = resp.data!!
                data.serverTime = resp.serverTime
                data
            }, BaseResponse())
        }

        override fun logout(): Result<Failure, Boolean> {
            // The server is told which user is logging out by the stored user id, and the result
            // is true on success regardless of the body.
            return execute(renewService.userLogout(userPref.userId), { _ -> true }, BaseResponse())
        }

        // Certification codes and withdrawal
        override fun requestStopCertCode(emailOrPhone: String): Result<Failure, Boolean> {
            val params = HashMap<String, Any>()
            params["emailOrPhone"] = emailOrPhone
            params["userId"] = userPref.userId
            // Issuing and verifying the stop code both send the same contact value and stored user
            // id. The verify call adds the code under certcode, and both report only success as
            // true.
            return execute(service.restStopCertCodeIssue(params), { _ -> true }, BaseResponse())
        }

        override fun verifyStopCertCode(emailOrPhone: String, certCode: String): Result<Failure, Boolean> {
            val params = HashMap<String, Any>()
            params["emailOrPhone"] = emailOrPhone
            params["userId"] = userPref.userId
            params["certcode"] = certCode
            return execute(service.restStopCertCodeVerify(params), { _ -> true }, BaseResponse())
        }

        override fun requestEmailCertCode(email: String): Result<Failure, Boolean> {
            val params = HashMap<String, Any>()
            params["email"] = email
            // Only the email is sent, since the code is not tied to the stored user id here.
            return execute(service.emailCertCodeIssue(params), { _ -> true }, BaseResponse())
        }

        override fun withdraw(): Result<Failure, Boolean> {
            val params = RequestParams()
            // These fields come from the stored user object in UserPrefs rather than from the
            // separate stored user id used by the other calls.
            params.put("userId", userPref.user?.userId)
            params.put("gender", userPref.user?.gender.toString())
            params.put("phone", userPref.user?.countryCode + userPref.user?.phone)
            return execute(renewService.withdraw(params.toBody()), { _ -> true }, BaseResponse())
        }

        // Rest update
        override fun getRestUpdate(): Result<Failure, String?> {
            val params = HashMap<String, Any>()
            // The result is the response's nextUrl, or null when the response carries no data.
            return execute(service.settingsRestUpdate(params), { resp ->
                resp.data?.nextUrl
            }, BaseResponse())
        }

        // Daily reward
        override fun getDailyReward(): Result<Failure, DailyReward> {
            return execute(service.getDailyReward(), { resp ->
                val dailyReward = DailyReward()
                // The first section whose type matches the daily reward value supplies the
                // numbers. If there is none, or the data is null, an untouched default DailyReward
                // is returned instead of a failure.
                resp.data?.firstOrNull { it.sectionType == SectionType2.DailyReward.value() }?.let { info ->
                    dailyReward.dayPin = info.dayPin
                    dailyReward.totalPin = info.totalPin
                    dailyReward.nextGradePin = info.nextGradePin
                    dailyReward.serverTime = info.serverTime
                }
                dailyReward
            }, BaseResponse())
        }

        // Withdraw reward
        override fun getWithdrawRewardInfo(): Result<Failure, WithdrawRewardInfoResponse> {
            val params = HashMap<String, Any>()
            return execute(service.withdrawRewardInfo(params), { resp -> resp.data }, BaseResponse())
        }

        override fun getWithdrawGetReward(): Result<Failure, WithdrawGetRewardResponse> {
            val params = HashMap<String, Any>()
            return execute(service.withdrawGetReward(params), { resp -> resp.data }, BaseResponse())
        }

        // File uploads
        override fun uploadSignupProfileImage(imagePath: String): Result<Failure, String> {
            val file = File(imagePath)
            // The file is sent as a multipart part named file, with the file's own name and a
            // wildcard image media type. The ProfileImageType constant tells the endpoint which
            // kind of upload this is.
            val requestFile = file.asRequestBody("image/*".toMediaType())
            val body = MultipartBody.Part.createFormData("file", file.getName(), requestFile)
            return execute(renewService.uploadFilesForSignup(ProfileImageType.회원가입_프로필_메인.value(), body), { resp ->
                resp.data ?: ""
            }, BaseResponse())
        }

        override fun uploadGreetingVoice(voicePath: String): Result<Failure, String> {
            val file = File(voicePath)
            // This is the same signup upload endpoint as the profile image, but with a 3GPP audio
            // media type and a different ProfileImageType constant.
            val requestFile = file.asRequestBody("audio/3gpp".toMediaType())
            val body = MultipartBody.Part.createFormData("file", file.getName(), requestFile)
            return execute(renewService.uploadFilesForSignup(ProfileImageType.회원가입_인사말_음성.value(), body), { resp ->
                resp.data ?: ""
            }, BaseResponse())
        }

        // User lists
        override fun getUserBankInfo(): Result<Failure, UserBankInfoResponse> {
            val params = HashMap<String, Any>()
            return execute(service.userBankInfo(), { resp -> resp.data }, BaseResponse())
        }

        override fun getCategoryProfileList(title: String, code: String, subCode: String): Result<Failure, CategoryProfileListResponse> {
            val params = HashMap<String, Any>()
            params["title"] = title
            params["code"] = code
            // These keys use snake_case, unlike the camelCase keys sent by the user-update calls.
            params["sub_code"] = subCode
            return execute(service.categoryProfileList(params), { resp -> resp.data }, BaseResponse())
        }

        override fun getPaymentMoreProfileList(code: String, subCode: String, offset: Int, searchTime: String): Result<Failure, CategoryProfileListResponse> {
            val params = HashMap<String, Any>()
            params["title"] = ""
            params["code"] = code
            params["sub_code"] = subCode
            // offset and search_time are passed through unchanged, so any paging state lives
            // entirely with the caller.
            params["offset"] = offset
            params["search_time"] = searchTime
            return execute(service.paymentMoreProfileList(params), { resp -> resp.data }, BaseResponse())
        }

        // Profile boosting
        override fun checkProfileBoosting(boostingIdx: Int): Result<Failure, String?> {
            val params = HashMap<String, Any>()
            // The index is sent under the key boostingId, and the result is the response's
            // message, or null when there is no data.
            params["boostingId"] = boostingIdx
            return execute(service.profileBoostingCheck(params), { resp -> resp.data?.message }, BaseResponse())
        }

        override fun getProfileBoostingNext(userId: String?): Result<Failure, ProfileBoostingResponse> {
            val params = HashMap<String, Any>()
            // When userId is null the key is left out entirely and the request goes with an empty
            // map, rather than sending a null value.
            if (userId != null) {
                params["userid"] = userId
            }
            return execute(service.profileBoostingNext(params), { resp -> resp.data }, BaseResponse())
        }
    }
}
