/*
 * Declares the app's REST endpoints as a Retrofit service interface. Each method maps an HTTP verb
 * and a relative path onto a Call, and the converter turns the response body into an AMResponse of
 * the listed type. ApiClient turns this interface into a live implementation, so every path is
 * resolved against its baseUrl and sent with the headers its interceptor adds. No request is sent
 * until the caller executes or enqueues the returned Call. Responses typed ProfileModuleAdapter
 * are kotlin.Any, so their payload is left untyped for the caller to inspect.
 */
package kr.co.weltalio.amasia.network.api

import kotlin.Any as ProfileModuleAdapter
import okhttp3.MultipartBody
import okhttp3.RequestBody
import kr.co.weltalio.amasia.model.BankExchangeModel
import kr.co.weltalio.amasia.model.BlockModel
import kr.co.weltalio.amasia.model.FanModel
import kr.co.weltalio.amasia.model.FaqModel
import kr.co.weltalio.amasia.model.FeedbackModel
import kr.co.weltalio.amasia.model.FollowingModel
import kr.co.weltalio.amasia.model.MessageModel
import kr.co.weltalio.amasia.model.NoticeModel
import kr.co.weltalio.amasia.model.PaymentModel
import kr.co.weltalio.amasia.model.PopupNoticeModel
import kr.co.weltalio.amasia.model.PublishModel
import kr.co.weltalio.amasia.model.PublishPostModel
import kr.co.weltalio.amasia.model.PushModel
import kr.co.weltalio.amasia.model.RecommendUserListModel
import kr.co.weltalio.amasia.model.SearchModel
import kr.co.weltalio.amasia.model.SignupUserModel
import kr.co.weltalio.amasia.model.SubscribeModel
import kr.co.weltalio.amasia.model.UserModel
import kr.co.weltalio.amasia.model.response.AddFeedBackResponse
import kr.co.weltalio.amasia.network.AMResponse
import api.NotiReadResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import java.util.ArrayList
import java.util.HashMap

interface API {

    /**
     * Both payment queries put the user id in the path, and Retrofit URL-encodes it, so an id such
     * as a b becomes a%20b.
     */
    @GET("payment/week/{userId}")
    fun getLastWeekPayments(@Path("userId") userId: String): Call<AMResponse<List<PaymentModel>>>

    @GET("payment/expense/{userId}")
    fun getLastWeekExpensePayments(@Path("userId") userId: String): Call<AMResponse<List<PaymentModel>>>

    /**
     * This call and several other POSTs take a raw RequestBody, so the caller builds the content
     * and media type; nothing here checks its fields.
     */
    @POST("account/user/withdraw")
    fun withdraw(@Body body: RequestBody): Call<AMResponse<ProfileModuleAdapter>>

    @GET("feedback/{userId}")
    fun feedbackList(@Path("userId") userId: String): Call<AMResponse<List<FeedbackModel>>>

    /**
     * The trailing slash is part of the resolved URL, so a base ending in / gives .../feedback/
     * and not .../feedback.
     */
    @POST("feedback/")
    fun addFeedback(@Body body: RequestBody): Call<AMResponse<AddFeedBackResponse>>

    @POST("exchange/")
    fun addExchange(@Body body: RequestBody): Call<AMResponse<ProfileModuleAdapter>>

    @GET("bank/{userId}")
    fun getBankInfo(@Path("userId") userId: String): Call<AMResponse<BankExchangeModel>>

    @GET("followings/{userId}")
    fun followingList(@Path("userId") userId: String): Call<AMResponse<List<FollowingModel>>>

    /**
     * followingId is a Long, unlike the String ids used elsewhere; Retrofit writes it out with
     * toString, so 42 gives followings/42.
     */
    @DELETE("followings/{followingId}")
    fun removeFollowee(@Path("followingId") followingId: Long): Call<AMResponse<ProfileModuleAdapter>>

    @GET("account/user/info/{userId}")
    fun userInfo(@Path("userId") userId: String): Call<AMResponse<UserModel>>

    /**
     * The certcode issue and verify calls post a SignupUserModel that Gson serializes, while the
     * find-id and find-pwd variants below take a prebuilt RequestBody.
     */
    @POST("account/auth/certcode/issue")
    fun accountRequestCertcode(@Body body: SignupUserModel): Call<AMResponse<String>>

    @POST("account/auth/certcode/verify")
    fun accountVerifyCertcode(@Body body: SignupUserModel): Call<AMResponse<SignupUserModel>>

    @POST("account/auth/certcode/find/id")
    fun accountFindIdRequestCertcode(@Body body: RequestBody): Call<AMResponse<String>>

    /**
     * Verifying a find-id or find-pwd code returns a list of string maps instead of a model, so
     * callers read the keys themselves.
     */
    @POST("account/auth/certcode/verify/find/id")
    fun accountFindIdVerifyCertcode(@Body body: RequestBody): Call<AMResponse<ArrayList<HashMap<String, String>>>>

    @POST("account/auth/certcode/find/pwd")
    fun accountFindPwdRequestCertcode(@Body body: RequestBody): Call<AMResponse<String>>

    @POST("account/auth/certcode/verify/find/pwd")
    fun accountFindPwdVerifyCertcode(@Body body: RequestBody): Call<AMResponse<ArrayList<HashMap<String, String>>>>

    /**
     * The three user-list calls differ only in their path prefix; gender and method fill two
     * segments, so gender F and method new give account/user_list/category/F/new here.
     */
    @POST("account/user_list/category/{gender}/{method}")
    @JvmSuppressWildcards
    fun getKmateUserList(@Path("gender") gender: String, @Path("method") method: String, @Body body: RequestBody): Call<AMResponse<RecommendUserListModel>>

    @POST("account/pinoy_user_list/{gender}/{method}")
    @JvmSuppressWildcards
    fun getDateglobeUserList(@Path("gender") gender: String, @Path("method") method: String, @Body body: RequestBody): Call<AMResponse<RecommendUserListModel>>

    @POST("account/user_list/{gender}/{method}")
    @JvmSuppressWildcards
    fun getUserList(@Path("gender") gender: String, @Path("method") method: String, @Body body: RequestBody): Call<AMResponse<RecommendUserListModel>>

    @POST("account/user/update/{userId}")
    @JvmSuppressWildcards
    fun updateUserInfo(@Path("userId") userId: String, @Body body: RequestBody): Call<AMResponse<UserModel>>

    @POST("account/user/email")
    fun updateUserEmail(@Body body: RequestBody): Call<AMResponse<String>>

    @PUT("account/user/phone/{userId}")
    fun updateFemalePhone(@Path("userId") userId: String, @Body body: RequestBody): Call<AMResponse<ProfileModuleAdapter>>

    /**
     * lang is a path segment here, separate from the lang header that ApiClient already sends.
     */
    @PUT("account/user/update/loggedin/{userId}/{lang}")
    fun updateLastLoggedInTime(@Path("userId") userId: String, @Path("lang") lang: String): Call<AMResponse<ProfileModuleAdapter>>

    @Multipart
    @POST("uploader_for_signup/upload/{type}")
    fun uploadForSignup(
        @Path("type") type: String,
        @Part imgFile: MultipartBody.Part
    ): Call<AMResponse<String>>

    @Multipart
    @POST("uploader/upload/{type}")
    fun upload(
        @Path("type") type: String,
        @Part imgFile: MultipartBody.Part
    ): Call<AMResponse<String>>

    /**
     * Sends no body: the user, the blocked user and the gender are all path segments.
     */
    @POST("blocks/{userId}/{blockedUserId}/{gender}")
    @JvmSuppressWildcards
    fun addBlock(
        @Path("userId") userId: String,
        @Path("blockedUserId") blockedUserId: String,
        @Path("gender") gender: String
    ): Call<AMResponse<BlockModel>>

    @GET("pushes/{userId}")
    fun getAdminPushes(
        @Path("userId") userId: String,
    ): Call<AMResponse<List<PushModel>>>

    /**
     * Posts a SearchModel that Gson serializes as the JSON body.
     */
    @POST("search")
    fun searchUsers(@Body body: SearchModel): Call<AMResponse<List<UserModel>>>

    @GET("publish/my/{userId}")
    fun getMyPublisherInfo(@Path("userId") userId: String): Call<AMResponse<PublishModel>>

    @GET("publish/{userId}")
    fun getPublisherInfo(@Path("userId") userId: String): Call<AMResponse<PublishModel>>

    /**
     * The offset segment comes from the pager argument, so userId u1 and pager 2 give
     * publish/fans/list/u1/2; publishPostList pages the same way.
     */
    @GET("publish/fans/list/{userId}/{offset}")
    fun getMyFans(
        @Path("userId") userId: String,
        @Path("offset") pager: Int
    ): Call<AMResponse<List<FanModel>>>

    @GET("publish/posts/{userId}/{offset}")
    fun publishPostList(
        @Path("userId") userId: String,
        @Path("offset") pager: Int
    ): Call<AMResponse<List<PublishPostModel>>>

    @GET("publish/publishers/all")
    fun getAllPublishers(): Call<AMResponse<List<PublishModel>>>

    @POST("publish/subscribe")
    fun subscribe(@Body body: RequestBody): Call<AMResponse<SubscribeModel>>

    @GET("publish/subscribe/{userId}")
    fun subscribeList(@Path("userId") userId: String): Call<AMResponse<List<SubscribeModel>>>

    @POST("publish/unsubscribe")
    fun unsubscribe(@Body body: RequestBody): Call<AMResponse<ProfileModuleAdapter>>

    /**
     * Messages are fetched per channel and gender, using the same offset-from-pager paging.
     */
    @GET("messages/{channelId}/{gender}/{offset}")
    fun messageList(
        @Path("channelId") channelId: String,
        @Path("gender") gender: String,
        @Path("offset") pager: Int
    ): Call<AMResponse<List<MessageModel>>>

    @GET("faqs/{gender}/{locale}")
    fun getFaqs(
        @Path("gender") gender: String,
        @Path("locale") locale: String
    ): Call<AMResponse<List<FaqModel>>>

    /**
     * Sends no body; both user ids travel in the path.
     */
    @POST("followings/{userId}/{followee}")
    @JvmSuppressWildcards
    fun addFollowee(
        @Path("userId") userId: String,
        @Path("followee") followee: String
    ): Call<AMResponse<FollowingModel>>

    @POST("publish/post")
    fun addPublishPost(@Body body: RequestBody): Call<AMResponse<ProfileModuleAdapter>>

    @POST("selfie_certification")
    fun addSelfieImage(@Body body: RequestBody): Call<AMResponse<ProfileModuleAdapter>>

    @POST("preference_relationship")
    fun addPreferencePaid(@Body body: RequestBody): Call<AMResponse<ProfileModuleAdapter>>

    @GET("preference_relationship/{id}")
    fun checkPreferencePaid(
        @Path("id") id: String
    ): Call<AMResponse<ProfileModuleAdapter>>

    @GET("notices/{gender}/{country}")
    fun getNotices(
        @Path("gender") gender: String,
        @Path("country") country: String
    ): Call<AMResponse<List<NoticeModel>>>

    /**
     * The two popup calls differ only in their last segment, main or mypage.
     */
    @GET("popups/{gender}/{country}/main")
    fun getPopupNotices(
        @Path("gender") gender: String,
        @Path("country") country: String
    ): Call<AMResponse<List<PopupNoticeModel>>>

    @GET("popups/{gender}/{country}/mypage")
    fun getMypagePopupNotices(
        @Path("gender") gender: String,
        @Path("country") country: String
    ): Call<AMResponse<List<PopupNoticeModel>>>

    /**
     * Channel updates use PUT with every input in the path; the senderGender argument fills the
     * gender segment.
     */
    @PUT("channels/{channelId}/lastmessage/{messageId}/{gender}")
    fun updateLastMessage(
        @Path("channelId") channelId: String,
        @Path("messageId") messageId: String,
        @Path("gender") senderGender: String
    ): Call<AMResponse<ProfileModuleAdapter>>

    /**
     * roomName is a path segment, so Retrofit encodes it: a name such as a/b is sent as a%2Fb, and
     * spaces become %20.
     */
    @PUT("channels/{channelId}/roomname/{name}/{gender}")
    fun updateRoomName(
        @Path("channelId") channelId: String,
        @Path("name") roomName: String,
        @Path("gender") senderGender: String
    ): Call<AMResponse<ProfileModuleAdapter>>

    /**
     * A PUT with only the user id in the path and no body, returning a NotiReadResult.
     */
    @PUT("notifications/{userId}")
    fun changeIsReadNoti(@Path("userId") userId: String) : Call<AMResponse<NotiReadResult>>

}
