/*
 * Declares the user-related server calls and implements them in UserApiImpl. Each implementation
 * builds a parameter map, gets a call from RenewService or IlrangService, and passes it to the
 * inherited execute. Along with the call it passes a mapper object or lambda that turns the
 * response body into the method's result type, and an empty instance of the response type. The
 * result is then cast to the declared Result type. The block and unblock methods send the new
 * block state through ChatSystemSender inside their mapper lambdas, so that message depends on
 * execute invoking the mapper. translate instead calls an external endpoint, caches the normalized
 * text pair in ChatPrefs and, when AppPrefs allows, uploads a JSON record of it to Firebase
 * Storage.
 */
package app.chat

import app.config.AppInfo
import app.log.DebugLogger
import app.messaging.ChatSystemSender
import app.model.ProfileSection
import app.pref.AppPrefs
import app.pref.ChatPrefs
import app.pref.UserPrefs
import session.AppSession
import app.util.StringUtils
import app.util.toValue
import com.google.firebase.storage.FirebaseStorage
import com.weltalio.exception.Failure
import com.weltalio.model.response.ActionExitPopUpResponse
import com.weltalio.model.response.ActionLogPopUpResponse
import com.weltalio.model.response.BaseResponse
import com.weltalio.model.response.BlockUserListResponse
import com.weltalio.model.response.BlockedUseListResponse
import com.weltalio.model.response.FeedBackMessageResponse
import com.weltalio.model.response.FeedbackExchangeMessageResponse
import com.weltalio.model.response.FeedbackResponse
import com.weltalio.model.response.MyListResponse
import com.weltalio.model.response.RestrictWordsResponse
import com.weltalio.network.service.ExternalService
import com.weltalio.network.service.IlrangService
import com.weltalio.network.service.RenewService
import app.usecase.Result
import kr.co.weltalio.amasia.model.BlockModel
import kr.co.weltalio.amasia.model.FollowingModel
import kr.co.weltalio.amasia.model.UserModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.ByteArrayInputStream
import java.nio.charset.StandardCharsets

/**
 * 사용자 정보와 관련된 외부 API 접근을 담당하는 인터페이스.
 * 기기 확인, 차단, 신고, 피드백, 팔로우, 번역 등 사용자 중심의 기능을 포함한다.
 *
 * [UserApi의 주요 책임]
 *
 * 1) 기기 ID로 서버 기준의 사용자 정보 조회
 * 2) 사용자 차단 / 해제 기능 처리
 * 3) 사용자 신고 처리 및 전달
 * 4) 사용자 피드백 처리 (notice message / exchange message)
 * 5) 사용자 액션 로그 전송
 * 6) 푸시 알림 설정(on/off, type)
 * 7) 디바이스 토큰 확인
 * 8) 팔로우 / 팔로워 / 공개프로필 목록 조회
 * 9) 메시지 번역
 */
interface UserApi {
    // 기기 ID를 서버로 전송하여 서버 기준의 사용자 정보를 가져옴
    fun checkDeviceId(): Result<Failure, UserModel?>

    /**
     * The implementation sends only the flag against the current userPref.userId. It reports true
     * whenever the mapper runs, because the body is not inspected.
     */
    fun updateMarketingAgreement(marketingAgreement: Boolean): Result<Failure, Boolean>

    // 푸시 알림 설정 변경
    fun updatePushSetting(pushOn: Boolean, pushType: Int) : Result<Failure, Boolean>

    /**
     * Follows targetId on behalf of userPref.userId and returns the FollowingModel from the
     * response data.
     */
    fun addFollower(targetId: String) : Result<Failure, FollowingModel>

    /**
     * Takes the follow record's numeric id, not a user id string. This is the id form
     * addFollower's FollowingModel is expected to carry.
     */
    fun removeFollower(followerId: Long) : Result<Failure, Boolean>

    /**
     * Unlike most Boolean calls here, the result reflects the response's success flag rather than
     * always being true.
     */
    fun checkDeviceToken(): Result<Failure, Boolean>

    /**
     * targetId is sent as the userId field, so the logged user is the target, not the current
     * user.
     */
    fun logUserAction(targetId: String,
                      action: String,
                      typeCode: String,
                      actionNo: Int) : Result<Failure, Boolean>

    /**
     * The action name is fixed to "app_exit". The caller supplies nothing.
     */
    fun logAppExit(): Result<Failure, ActionExitPopUpResponse>

    /**
     * Like logUserAction, but it also sends the target's nickname and returns popup data instead
     * of a Boolean.
     */
    fun logActionPopUp(targetId: String, targetNickname: String, action: String) : Result<Failure, ActionLogPopUpResponse>

    /**
     * Reads the notice list out of a FeedbackResponse wrapper.
     */
    fun getFeedbackNotices(): Result<Failure, List<FeedBackMessageResponse>>

    /**
     * Reads the exchange message list from the same FeedbackResponse shape that getFeedbackNotices
     * unwraps.
     */
    fun getFeedbackExchangeMessages(): Result<Failure, List<FeedbackExchangeMessageResponse>>

    /**
     * Besides the server call, this also notifies the target's block state over the system socket.
     */
    fun blockUser(targetId: String) : Result<Failure, BlockModel>

    /**
     * Returns plain user id strings. It does not return the paged records that getBlockedUserPage
     * returns.
     */
    fun getBlockUserList() : Result<Failure, List<String>>

    /**
     * Same as blockUser, with an extra entry value passed through to addBlock.
     */
    fun blockUserWithEntry(targetId: String, entry: String) : Result<Failure, BlockModel>

    /**
     * page is sent unchanged as the "page" parameter. No range check is done here.
     */
    fun getBlockedUserPage(page: Int) : Result<Failure, List<BlockedUseListResponse>>

    /**
     * Needs both the block record id and the target id. The id removes the server record, and
     * targetId is used for the socket notice.
     */
    fun unblockUser(blockId: Long, targetId: String) : Result<Failure, Boolean>

    /**
     * The reporter is always the current userPref.userId. reportTo is sent as its key, not the
     * enum itself.
     */
    fun reportUser(reportTo: ProfileSection, targetId: String, targetNickname: String, message: String) : Result<Failure, Boolean>

    fun listFollowee() : Result<Failure, MyListResponse>

    /**
     * 메인트래킹
     */
    fun trackMarketing(code: String) : Result<Failure, Boolean>

    /**
     * 공개프로필 조회
     */
    fun listOpenProfiles() : Result<Failure, MyListResponse>

    fun listFollowers() : Result<Failure, MyListResponse>

    /**
     * sourceLangCode is not sent to the translation endpoint. It only appears in the cached JSON
     * record.
     */
    fun translate(message: String,
                  sourceLangCode: String, // 번역 이전의 언어 코드
                  targetLang: String) : Result<Failure, String>

    /**
     * Returns the whole RestrictWordsResponse without unwrapping it.
     */
    fun getRestrictWords() : Result<Failure, RestrictWordsResponse>

    /**
     * 사용자 기능적 API들을 구현하는 클래스
     */
    class UserApiImpl(
        private val renewService: RenewService,       // 기본 API 서비스
        private val service: IlrangService,           // 일랑 API 서비스
        private val userPref: UserPrefs,              // 사용자 설정 데이터 접근
        private val appPref: AppPrefs,                // 앱 설정 데이터 접근
        private val systemSocket: ChatSystemSender,               // 시스템 전송 유틸리티
        private val okHttpClient: OkHttpClient,     // 외부 API 호출용 클라이언트
        private val chatPref: ChatPrefs,              // 채팅 관련 설정
        private val firebaseStorage: FirebaseStorage
    ) : ApiCallHandler(), UserApi {

        /**
         * 기기 ID(adid)를 서버로 전송하여,
         * 서버에서 해당 기기의 사용자 정보를 조회한다.
         *
         * @return 서버가 반환한 사용자 정보 (UserModel), 실패 시 Failure 반환
         */
        override fun checkDeviceId(): Result<Failure, UserModel?> {
            // The map is built fresh on each call, so no state is shared between requests.
            val params = HashMap<String, Any>()

            // The adid is read from the session at call time. Whatever value the session holds
            // then is sent as deviceId.
            val adid = AppSession.get().adid
            params["deviceId"] = adid

            // The unchecked cast only relabels the generic type. UserModelMapper decides what the
            // value holds, possibly null.
            return execute(renewService.accountCheckDeviceId(params), UserModelMapper, BaseResponse<UserModel>()) as Result<Failure, UserModel?>
        }

        // Used as a function value for execute. It copies the response-level serverTime onto the
        // user model so callers get both in one object.
        object UserModelMapper : (BaseResponse<*>) -> UserModel? {
            /**
             * Null data gives null without touching serverTime. Otherwise it returns the same
             * model instance after setting serverTime on it.
             */
            override fun invoke(resp: BaseResponse<*>) = (resp.data as UserModel?)?.also { it.serverTime = resp.serverTime }
        }

        /**
         * 마케팅 수신 동의 여부 업데이트
         */
        override fun updateMarketingAgreement(marketingAgreement: Boolean): Result<Failure, Boolean> {
            val params = HashMap<String, Any>()
            params["marketingAgreement"] = marketingAgreement

            // The user id goes in the path argument and only the changed field goes in the body,
            // so other user fields are not sent.
            return execute(renewService.updateUserInfo(userPref.userId, params), UpdateMarketingMapper, BaseResponse()) as Result<Failure, Boolean>
        }

        // Returns true for any response it receives. A Boolean false is never produced; failure
        // can only come through execute's Failure side.
        object UpdateMarketingMapper : (BaseResponse<*>) -> Boolean {
            override fun invoke(resp: BaseResponse<*>) = true
        }

        override fun updatePushSetting(pushOn: Boolean, pushType: Int): Result<Failure, Boolean> {
            val params = HashMap<String, Any>()
            // The Boolean is converted with the toValue extension before sending, rather than
            // being sent as a raw Boolean.
            params["pushOnOff"] = pushOn.toValue()
            params["pushType"] = pushType
            // pushType is passed through unchanged. Its allowed values are not checked here.
            return execute(service.settingPushType(params), PushSettingMapper, BaseResponse()) as Result<Failure, Boolean>
        }

        object PushSettingMapper : (BaseResponse<*>) -> Boolean {
            override fun invoke(resp: BaseResponse<*>) = true
        }

        /**
         * 팔로우 추가
         */
        override fun addFollower(targetId: String): Result<Failure, FollowingModel> {
            // The cast drops the nullability that FollowingMapper declares, so a null data field
            // is not rejected here.
            return execute(renewService.addFollower(userPref.userId, targetId), FollowingMapper, BaseResponse<FollowingModel>()) as Result<Failure, FollowingModel>
        }

        // Returns response.data cast to FollowingModel. It gives null when data is null and throws
        // ClassCastException if data has another type.
        object FollowingMapper : (BaseResponse<*>) -> FollowingModel? {
            override fun invoke(response: BaseResponse<*>): FollowingModel? = response.data as FollowingModel?
        }

        /**
         * 팔로우 취소
         */
        override fun removeFollower(followerId: Long): Result<Failure, Boolean> {
            // Keyed only by followerId, with no current user id in the request.
            return execute(renewService.removeFollower(followerId), RemoveFollowerMapper, BaseResponse()) as Result<Failure, Boolean>
        }

        object RemoveFollowerMapper : (BaseResponse<*>) -> Boolean {
            override fun invoke(response: BaseResponse<*>): Boolean = true
        }

        override fun checkDeviceToken(): Result<Failure, Boolean> {
            // Both values come from prefs at call time, so an empty or stale device token is sent
            // as stored.
            val body = HashMap<String, Any>()
            body["userId"] = userPref.userId
            body["deviceToken"] = appPref.deviceToken
            return execute(renewService.checkDeviceToken(body), SuccessMapper, BaseResponse()) as Result<Failure, Boolean>
        }

        // success is compared with true, so both a false and a null success flag map to false.
        object SuccessMapper : (BaseResponse<*>) -> Boolean {
            override fun invoke(response: BaseResponse<*>): Boolean {
                return response.success == true
            }
        }

        /**
         * 사용자 액션 로그 전송
         *
         * 사용자가 수행한 동작(예: 기능 클릭, 상태 변경 등)을 서버에 기록한다.
         */
        override fun logUserAction(
            targetId: String,
            action: String,
            typeCode: String,
            actionNo: Int
        ): Result<Failure, Boolean> {
            // Fields are placed in a map whose keys must match the server's expected names, such
            // as action_no with an underscore.
            val params = HashMap<String, Any>()
            params["userId"] = targetId
            params["gender"] = if(userPref.isUserGenderIsFemale) "M" else "F"
            params["action"] = action
            params["type"] = typeCode
            // actionNo is sent as an Int, not converted to a string like pushOnOff is.
            params["action_no"] = actionNo

            return execute(service.actionLogUserAction(params), ActionLogMapper, BaseResponse()) as Result<Failure, Boolean>
        }

        object ActionLogMapper : (BaseResponse<*>) -> Boolean {
            override fun invoke(response: BaseResponse<*>) = true
        }

        /**
         * 앱 종료 액션을 기록하는 API.
         * 서버에 앱 종료 액션을 기록하고, 팝업 정보를 가져온다.
         *
         * @return ActionExitPopUpResponse 팝업으로 노출할 정보
         */
        override fun logAppExit(): Result<Failure, ActionExitPopUpResponse> {
            val params = HashMap<String, Any>()
            // This literal is the only body field, so the server identifies the event only by this
            // action name.
            params["action"] = "app_exit"
            return execute(service.userActionExitPopup(params), ExitPopUpMapper, BaseResponse<ActionExitPopUpResponse>()) as Result<Failure, ActionExitPopUpResponse>
        }

        // A plain cast of the data field. Null data yields null, and the outer cast hides that
        // nullability from callers.
        object ExitPopUpMapper : (BaseResponse<*>) -> ActionExitPopUpResponse? {
            override fun invoke(response: BaseResponse<*>): ActionExitPopUpResponse? {
                return response.data as ActionExitPopUpResponse?
            }
        }

        /**
         * 특정 유저에 대한 액션 로그를 남기고 팝업 정보를 가져오는 기능
         */
        override fun logActionPopUp(
            targetId: String,
            targetNickname: String,
            action: String
        ): Result<Failure, ActionLogPopUpResponse> {
            // Builds the same userId, gender and action fields as logUserAction, plus the
            // nickname. The type and action_no fields are left out.
            val params = HashMap<String, Any>()

            params["userId"] = targetId
            params["gender"] = if(userPref.isUserGenderIsFemale) "M" else "F"
            params["action"] = action
            params["nickname"] = targetNickname

            return execute(service.actionLogPooUp(params), ActionLogPopUpMapper, BaseResponse<ActionLogPopUpResponse>()) as Result<Failure, ActionLogPopUpResponse>
        }

        object ActionLogPopUpMapper : (BaseResponse<*>) -> ActionLogPopUpResponse? {
            override fun invoke(response: BaseResponse<*>): ActionLogPopUpResponse? = response.data as ActionLogPopUpResponse?
        }

        /**
         * 공지 메시지 목록 요청
         *
         * 사용자에게 노출되는 공지사항 메시지 목록을 가져온다.
         * 응답은 FeedbackResponse 형태로 파싱된다.
         *
         * @return List<FeedBackMessageResponse>
         */
        override fun getFeedbackNotices(): Result<Failure, List<FeedBackMessageResponse>> {
            val params = HashMap<String, Any>()
            // The empty map sends no filters. The mapper then picks the feedbackList field out of
            // the wrapper.
            return execute(service.getNoticeMessage(params), FeedbackListMapper, BaseResponse<FeedbackResponse>()) as Result<Failure, List<FeedBackMessageResponse>>
        }

        // If data is null, or its feedbackList is null, the result value is null rather than an
        // empty list.
        object FeedbackListMapper : (BaseResponse<*>) -> List<FeedBackMessageResponse>? {
            override fun invoke(resp: BaseResponse<*>): List<FeedBackMessageResponse>? {
                val feedbackResp = resp.data as FeedbackResponse?
                return feedbackResp?.feedbackList
            }
        }

        /**
         * 피드백 메시지 교환 목록 조회
         *
         * 사용자의 메시지 교환 목록을 가져온다.
         * 응답은 FeedbackResponse 형태로 파싱된다.
         *
         * @return List<FeedbackExchangeMessageResponse>
         */
        override fun getFeedbackExchangeMessages(): Result<Failure, List<FeedbackExchangeMessageResponse>> {
            val params = HashMap<String, Any>()
            // Uses the same service call as getFeedbackNotices. Only the mapper differs, reading
            // exchangeMessage from the FeedbackResponse.
            return execute(service.getNoticeMessage(params), ExchangeMessageMapper, BaseResponse<FeedbackResponse>()) as Result<Failure, List<FeedbackExchangeMessageResponse>>
        }

        // Same null behaviour as FeedbackListMapper. A missing wrapper or field gives null, not an
        // empty list.
        object ExchangeMessageMapper : (BaseResponse<*>) -> List<FeedbackExchangeMessageResponse>? {
            override fun invoke(resp: BaseResponse<*>): List<FeedbackExchangeMessageResponse>? {
                val feedbackResp = resp.data as FeedbackResponse?
                return feedbackResp?.exchangeMessage
            }
        }

        /**
         * 사용자 차단 요청
         *
         * 특정 상대방을 차단하기 위해 서버에 요청하고,
         * 차단 완료 후 시스템 메시지를 전송한다.
         *
         * @param targetId 차단할 대상의 ID
         * @return BlockModel
         */
        override fun blockUser(targetId: String): Result<Failure, BlockModel> {
            // The socket notice is sent before the data is cast, so it goes out even if the data
            // turns out null.
            return execute(
                renewService.addBlock(userPref.userId, targetId, userPref.gender),
                { resp: BaseResponse<*> ->
                    systemSocket.sendUserBlockState(targetId, true)
                    // Returned as is; a null BlockModel passes through the outer cast unchecked.
                    val result = resp.data as BlockModel?
                    result
                },
                BaseResponse<BlockModel>()
            ) as Result<Failure, BlockModel>
        }

        /**
         * 사용자 신고 처리
         *
         * 사용자가 다른 사용자를 신고할 때 사용된다.
         * 신고 대상, 대상 프로필 항목 등을 포함한 상세 정보를 서버에 전송한다.
         *
         * @return 성공 여부
         */
        override fun reportUser(
            reportTo: ProfileSection,
            targetId: String,
            targetNickname: String,
            message: String
        ): Result<Failure, Boolean> {
            // The keys and their inline notes describe the request body the report endpoint
            // receives.
            val params = HashMap<String, Any>()

            params["userId"] = userPref.userId                // 신고하는 유저
            // getKey() turns the ProfileSection value into the key string the server receives.
            params["reportTo"] = reportTo.getKey()          // 신고 항목 유형 (ProfileSection)
            params["reportedUserId"] = targetId                      // 신고 대상 유저 ID
            params["reportedNickname"] = targetNickname       // 신고 대상 닉네임
            params["message"] = message                          // 신고 메시지
            // The app name is included so reports can be told apart by the app that sent them.
            params["app"] = AppInfo.getAppName()  // 실행 중인 앱 이름

            return execute(renewService.addReport(params), AddReportMapper, BaseResponse()) as Result<Failure, Boolean>
        }

        object AddReportMapper : (BaseResponse<*>) -> Boolean {
            override fun invoke(response: BaseResponse<*>): Boolean = true
        }

        // Result flow: call the external endpoint, parse the first translation, normalize it,
        // store the pair in ChatPrefs, optionally upload it, then return the raw translated text.
        override fun translate(message: String, sourceLangCode: String, targetLang: String): Result<Failure, String> {
            // Logged on every call, before any network work.
            DebugLogger.instance.logMessage(UserApiImpl::class.java.simpleName, "translate", "called!")
            // 구글 번역 ...
            val translateService = Retrofit.Builder()
                .baseUrl(ExternalService.baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ExternalService::class.java)


            // Only the text and target language are sent. No source language or format field is
            // included.
            val params = HashMap<String, Any>()
            params["q"] = message // 텍스트
            params["target"] = targetLang // 번역할 언어
            // Normalized before the request, so the ChatPrefs key and the upload file name both
            // use the normalized form of the input.
            val originalText = StringUtils.normalize(message)

            // This call uses a ResponseBody mapper instead of BaseResponse, because the external
            // reply is parsed by hand with JSONObject.
            return execute(
                translateService.translate(params),
                { resp: ResponseBody ->
                    val translateJson = JSONObject(resp.string())
                    // Walks data, then translations, then index 0, then translatedText. Any
                    // missing key or an empty array makes the org.json getters throw
                    // JSONException.
                    val translateText = translateJson
                        .getJSONObject("data")
                        .getJSONArray("translations")
                        .getJSONObject(0)
                        .getString("translatedText")

                    // The normalized form is what gets cached and uploaded, while the lambda
                    // returns translateText unnormalized.
                    val translatedText = StringUtils.normalize(translateText)

                    // 채팅 설정에 번역결과 저장
                    chatPref.setTranslation(originalText, translatedText)

                    // json 형태로 번역결과 쌓기
                    if (appPref.canUseTranslateCache) {
                        // The record holds normalized source and target text plus both language
                        // codes, written as four string fields.
                        val translateResultJson = JSONObject()
                        translateResultJson.put("sourceMessage", originalText)
                        translateResultJson.put("sourceLanguageCode", sourceLangCode)
                        translateResultJson.put("targetMessage", translatedText)
                        translateResultJson.put("targetLanguageCode", targetLang)
                        // Logs the whole record text before either upload starts.
                        DebugLogger.instance.logMessage(translateResultJson::class.java.simpleName, "translateUpoload", translateResultJson.toString())
                        // 파이어베이스 스토리지에 번역결과 업로드

                        val fileNm = originalText.replace("/", "@@")
                        // The file name is the normalized source text with each "/" replaced by
                        // "@@", so the text cannot add path levels. For example, "a/b" is stored
                        // as translate/a@@b.json.
                        firebaseStorage.reference.child("translate/$fileNm.json")
                            .putStream(ByteArrayInputStream(translateResultJson.toString().toByteArray(StandardCharsets.UTF_8)))
                            .addOnSuccessListener {
                                // Only success is logged. The upload runs asynchronously, and
                                // translate returns without waiting for it.
                                DebugLogger.instance.logMessage(translateResultJson::class.java.simpleName, "translateUpoloadSucc", "source result uri : ${it.storage}")
                            }

                        // The same record is stored a second time under the translated text, so it
                        // can be found by either side of the pair.
                        val fileTransNm = translatedText.replace("/", "@@")
                        // The bytes are identical to the first upload. Only the object path
                        // differs.
                        firebaseStorage.reference.child("translate/$fileTransNm.json")
                            .putStream(ByteArrayInputStream(translateResultJson.toString().toByteArray(StandardCharsets.UTF_8)))
                            .addOnSuccessListener {
                                DebugLogger.instance.logMessage(translateResultJson::class.java.simpleName, "translateUpoloadSucc", "target result uri : ${it.storage}")
                            }
                    }

                    // The lambda's last expression is the unnormalized text parsed from the
                    // response.
                    translateText
                },
                "".toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull())
            ) as Result<Failure, String>
        }

        /**
         * 사용자 차단 시
         *
         * entry 값과 함께 차단 요청을 보내고,
         * 성공 시 시스템 소켓을 통해 차단 상태 메시지를 전송한다.
         * @return BlockModel
         */
        override fun blockUserWithEntry(
            targetId: String,
            entry: String
        ): Result<Failure, BlockModel> {
            // Identical to blockUser except for the extra entry argument passed to addBlock.
            return execute(
                renewService.addBlock(userPref.userId, targetId, userPref.gender, entry),
                { resp: BaseResponse<*> ->
                    systemSocket.sendUserBlockState(targetId, true)
                    // A null BlockModel is returned as is, after the socket notice has already
                    // been sent.
                    val result = resp.data as BlockModel?
                    result
                },
                BaseResponse<BlockModel>()
            ) as Result<Failure, BlockModel>
        }


        /**
         * 서버에서 차단 사용자 리스트를 가져옴
         */
        override fun getBlockUserList(): Result<Failure, List<String>> {
            // The server returns a list of records, but the mapper uses only the first record's
            // user id list.
            return execute(service.getBlockUserList(), BlockUserListMapper, BaseResponse<List<BlockUserListResponse>>()) as Result<Failure, List<String>>
        }


        // Flattens the response to the first element's userList. A null data field, an empty list
        // or a null userList all give emptyList(), never null.
        object BlockUserListMapper : (BaseResponse<*>) -> List<String> {
            override fun invoke(response: BaseResponse<*>): List<String> {
                // An unchecked generic cast. The element type is not verified until an element is
                // actually read.
                val list = response.data as List<BlockUserListResponse>?
                return list?.firstOrNull()?.userList ?: emptyList()
            }
        }

        // The map name does not affect the request; it carries only the page number.
        override fun getBlockedUserPage(page: Int): Result<Failure, List<BlockedUseListResponse>> {
            val featureModule = HashMap<String, Any>()
            featureModule["page"] = page
            return execute(service.getBlockUserListPaging(featureModule), BlockUserPagingMapper, BaseResponse<List<BlockedUseListResponse>>()) as Result<Failure, List<BlockedUseListResponse>>
        }

        // Returns data as a list, or null when data is null. Unlike BlockUserListMapper, it does
        // not substitute an empty list.
        object BlockUserPagingMapper : (BaseResponse<*>) -> List<BlockedUseListResponse>? {
            override fun invoke(response: BaseResponse<*>): List<BlockedUseListResponse>? {
                return response.data as List<BlockedUseListResponse>?
            }
        }


        /**
         * 사용자 차단 해제 요청
         *
         * 기존에 차단한 유저를 해제하기 위해 서버에 해제 요청을 전송하고,
         * 해제 성공 시 시스템 메시지를 전송한다.
         */
        override fun unblockUser(blockId: Long, targetId: String): Result<Failure, Boolean> {
            // Passes the current user's id and gender along with the block id and target.
            return execute(
                renewService.removeBlock(blockId, userPref.userId, targetId, userPref.gender),
                { response: BaseResponse<*> ->
                    systemSocket.sendUserBlockState(targetId, false)
                    // Unblocking reports true whenever the mapper runs, after the socket has been
                    // told the target is no longer blocked.
                    true
                },
                BaseResponse()
            ) as Result<Failure, Boolean>
        }

        /**
         * 금지어 목록 조회
         */
        override fun getRestrictWords(): Result<Failure, RestrictWordsResponse> {
            // An empty map, so the request sends no parameters.
            val featureModule = HashMap<String, Any>()
            return execute(service.userRestrictWords(featureModule), RestrictWordsMapper, BaseResponse<RestrictWordsResponse>()) as Result<Failure, RestrictWordsResponse>
        }

        object RestrictWordsMapper : (BaseResponse<*>) -> RestrictWordsResponse? {
            override fun invoke(response: BaseResponse<*>): RestrictWordsResponse? = response.data as RestrictWordsResponse?
        }

        /**
         * 내가 팔로우한 사용자 목록 반환..
         */
        override fun listFollowee(): Result<Failure, MyListResponse> {
            val params = HashMap<String, Any>()

            // The mapper returns data as is, so callers receive the whole MyListResponse or null.
            return execute(service.listFollowee(params), FolloweeListMapper, BaseResponse<MyListResponse>()) as Result<Failure, MyListResponse>
        }

        object FolloweeListMapper : (BaseResponse<*>) -> MyListResponse? {
            override fun invoke(response: BaseResponse<*>): MyListResponse? {
                return response.data as MyListResponse?
            }
        }

        /**
         * 나를 팔로우한 친구 목록 반환..
         */
        override fun listFollowers(): Result<Failure, MyListResponse> {
            val params = HashMap<String, Any>()

            // Same shape as listFollowee, using the follower endpoint and an equivalent mapper.
            return execute(service.listFollower(params), FollowerListMapper, BaseResponse<MyListResponse>()) as Result<Failure, MyListResponse>
        }

        object FollowerListMapper : (BaseResponse<*>) -> MyListResponse? {
            override fun invoke(response: BaseResponse<*>): MyListResponse? {
                return response.data as MyListResponse?
            }
        }

        // The code is sent under the "mkt" key, and the result is true whenever the mapper runs.
        override fun trackMarketing(code: String): Result<Failure, Boolean> {
            val params = HashMap<String, Any>()
            params["mkt"] = code

            // MainTrackingMapper ignores the body, so the server's content does not affect the
            // Boolean.
            return execute(service.mainTracking(params), MainTrackingMapper, BaseResponse()) as Result<Failure, Boolean>
        }

        object MainTrackingMapper : (BaseResponse<*>) -> Boolean {
            override fun invoke(response: BaseResponse<*>) = true
        }

        override fun listOpenProfiles(): Result<Failure, MyListResponse> {
            val params = HashMap<String, Any>()

            // Reuses the MyListResponse type and has the same nullable mapping as the follow list
            // calls.
            return execute(service.listOpenProfile(params), OpenProfileListMapper, BaseResponse<MyListResponse>()) as Result<Failure, MyListResponse>
        }

        object OpenProfileListMapper : (BaseResponse<*>) -> MyListResponse? {
            override fun invoke(response: BaseResponse<*>): MyListResponse? {
                return response.data as MyListResponse?
            }
        }
    }
}
