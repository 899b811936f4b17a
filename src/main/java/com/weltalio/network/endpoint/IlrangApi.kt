/*
 * Declares the app's HTTP endpoints as Retrofit service methods. Each method pairs a server path
 * with how its arguments are encoded and the model that the response body is parsed into. Most
 * methods send a HashMap as URL-encoded form fields, and a few add lists that expand into repeated
 * array-style fields. One method posts a request object as the whole body, and one uploads a
 * multipart form. Every reply is parsed into the same BaseResponse envelope, so callers unwrap
 * each endpoint the same way.
 */
package com.weltalio.network.endpoint

import okhttp3.MultipartBody.Part as UploadPart
import com.weltalio.model.ChatGroup
import com.weltalio.model.SubPopup
import com.weltalio.model.VerifyGoogleRequest
import com.weltalio.model.managemessage.BulkVelveVexResponse
import com.weltalio.model.response.BannerResponse
import com.weltalio.model.response.BaseResponse
import com.weltalio.model.response.BlockUserListResponse
import com.weltalio.model.response.BlockedUseListResponse
import com.weltalio.model.response.CategoryProfileListResponse
import com.weltalio.model.response.ChannelMemoSaveResponse
import com.weltalio.model.response.ChannelStarResponse
import com.weltalio.model.response.CheckDuplicateResponse
import com.weltalio.model.response.DailyRewardResponse
import com.weltalio.model.response.FeedbackResponse
import com.weltalio.model.response.FilteredUserResponse
import com.weltalio.model.response.FindIdResponse
import com.weltalio.model.response.FirstFreeCouponsResponse
import com.weltalio.model.response.GalleryImageUploadResponse
import com.weltalio.model.response.GiftListResponse
import com.weltalio.model.response.HomeResponse
import com.weltalio.model.response.ItemStoreResponse
import com.weltalio.model.response.MainBannerListResponse
import com.weltalio.model.response.MultiMessageUserListResponse
import com.weltalio.model.response.MyListResponse
import com.weltalio.model.response.MyProfileResponse
import com.weltalio.model.response.NoneResponse
import com.weltalio.model.response.ProfileBoostingCheckResponse
import com.weltalio.model.response.ProfileBoostingResponse
import com.weltalio.model.response.RenewHomeResponse
import com.weltalio.model.response.RestUpdateResponse
import com.weltalio.model.response.RestrictWordsResponse
import com.weltalio.model.response.ScreenStatusResponse
import com.weltalio.model.response.SearchInfoResponse
import com.weltalio.model.response.SettingPushInfoResponse
import com.weltalio.model.response.SettingsCountryOpenInfoResponse
import com.weltalio.model.response.UserBankInfoResponse
import com.weltalio.model.response.VerifyCertCodeResponse
import com.weltalio.model.response.WithdrawGetRewardResponse
import com.weltalio.model.response.WithdrawRewardInfoResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * Retrofit builds this interface's implementation at runtime from the annotations. Each method
 * only returns a Call, and nothing is sent until the caller runs execute or enqueue. A Call can
 * run only once, so clone it to repeat a request.
 */
interface IlrangApi {

    @FormUrlEncoded
    @POST("/api/v2/user/auth/checkDuplicate")
    fun checkDuplicate(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<CheckDuplicateResponse>>

    /**
     * The reply to issuing a code is parsed as FeedbackResponse. The signup and password
     * code-issue calls and getNoticeMessage use this same model.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/auth/findIdCertCodeIssue")
    fun findIdCertCodeIssue(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<FeedbackResponse>>

    /**
     * Unlike the other verify calls, the payload is parsed as a List of FindIdResponse. An empty
     * list is a valid parse result, so callers have to handle the case where no entries come back.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/auth/findIdCertCodeVerify")
    fun findIdCertCodeVerify(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<List<FindIdResponse>>>

    @FormUrlEncoded
    @POST("/api/v2/user/auth/signupMailCertCodeIssue")
    fun signupMailCertCodeIssue(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<FeedbackResponse>>

    /**
     * VerifyCertCodeResponse is also the payload of findPwdCertCodeVerify, findPwdUpdate,
     * emailCertCodeIssue and emailUpdate. A change to that model changes how all five replies
     * parse.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/auth/signupMailCertCodeVerify")
    fun signupMailCertCodeVerify(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<VerifyCertCodeResponse>>

    @FormUrlEncoded
    @POST("/api/v2/user/auth/findPwdCertCodeIssue")
    fun findPwdCertCodeIssue(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<FeedbackResponse>>

    @FormUrlEncoded
    @POST("/api/v2/user/auth/findPwdCertCodeVerify")
    fun findPwdCertCodeVerify(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<VerifyCertCodeResponse>>

    @FormUrlEncoded
    @POST("/api/v2/user/auth/findPwdUpdate")
    fun findPwdUpdate(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<VerifyCertCodeResponse>>

    /**
     * screenSave and screenStatus both parse ScreenStatusResponse, so the reply to a save reads
     * the same way as a status query.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/screen/screenSave")
    fun screenSave(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<ScreenStatusResponse>>

    /**
     * This method has no parameters and no form encoding, but Retrofit still sends a POST. Because
     * POST requires a body, Retrofit sends an empty one.
     */
    @POST("/api/v2/user/screen/screenStatus")
    fun screenStatus(): Call<BaseResponse<ScreenStatusResponse>>

    /**
     * 나의 알림 수신설정 정보.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/settings/pushInfo.php")
    fun settingPushInfo(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<SettingPushInfoResponse>>

    /**
     * 나의 알림 수신설정 저장.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/settings/pushType.php")
    fun settingPushType(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<NoneResponse>>

    /*
    * 환급 관련.
    */
    @FormUrlEncoded
    @POST("/api/v2/withdraw/rewardInfo")
    fun withdrawRewardInfo(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<WithdrawRewardInfoResponse>>

    @FormUrlEncoded
    @POST("/api/v2/withdraw/getReward")
    fun withdrawGetReward(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<WithdrawGetRewardResponse>>

    @GET("/api/v2/user/bankInfo")
    fun userBankInfo(): Call<BaseResponse<UserBankInfoResponse>>

    /**
     * userInfo is a bodiless POST like screenStatus. The .php suffix is part of the path text and
     * is resolved against the base URL unchanged.
     */
    @POST("/api/v2/user/info.php")
    fun userInfo(): Call<BaseResponse<MyProfileResponse>>

    @FormUrlEncoded
    @POST("/api/v2/user/restrictWords")
    fun userRestrictWords(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<RestrictWordsResponse>>

    @FormUrlEncoded
    @POST("/api/v2/main/sectionList")
    fun mainSectionList(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<RenewHomeResponse>>

    @FormUrlEncoded
    @POST("/api/v2/main/bannerList")
    fun mainBannerList(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<MainBannerListResponse>>

    /**
     * The payload type is the model SubPopup itself rather than a Response-suffixed type, but it
     * still arrives inside the BaseResponse envelope.
     */
    @FormUrlEncoded
    @POST("/api/v2/main/sub_popups")
    fun mainSubPopups(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<SubPopup>>

    @FormUrlEncoded
    @POST("/api/v2/main/profile_boosting_check")
    fun profileBoostingCheck(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<ProfileBoostingCheckResponse>>

    @FormUrlEncoded
    @POST("/api/v2/main/profile_boosting_next")
    fun profileBoostingNext(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<ProfileBoostingResponse>>

    @FormUrlEncoded
    @POST("/api/v2/category/profileList")
    fun categoryProfileList(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<CategoryProfileListResponse>>

    /**
     * searchMoreList and searchSearchList both parse FilteredUserResponse, so a first page and a
     * follow-up page share one model.
     */
    @FormUrlEncoded
    @POST("/api/v2/search/moreList")
    fun searchMoreList(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<FilteredUserResponse>>

    @FormUrlEncoded
    @POST("/api/v2/search/searchInfo")
    fun searchSearchInfo(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<SearchInfoResponse>>

    @FormUrlEncoded
    @POST("/api/v2/search/searchList")
    fun searchSearchList(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<FilteredUserResponse>>

    /**
     * This call shares CategoryProfileListResponse with categoryProfileList, so both profile lists
     * deserialize into the same model.
     */
    @FormUrlEncoded
    @POST("/api/v2/payment/moreProfileList")
    fun paymentMoreProfileList(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<CategoryProfileListResponse>>

    /**
     * 내가 팔로우한 사람 리스트.
     */
    @FormUrlEncoded
    @POST("/api/v2/list/followee")
    fun listFollowee(
        @FieldMap fields: HashMap<String, Any>
    ): Call<BaseResponse<MyListResponse>>

    /**
     * 나를 팔로우한 사람 리스트.
     */
    @FormUrlEncoded
    @POST("/api/v2/list/follower")
    fun listFollower(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<MyListResponse>>

    /**
     * 내가 프로필을 공개한 사람 리스트.
     */
    @FormUrlEncoded
    @POST("/api/v2/list/openProfile")
    fun listOpenProfile(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<MyListResponse>>

    /**
     * The request goes to the mypageCommon path. Its reply is parsed as FeedbackResponse, the same
     * type the code-issue calls use.
     */
    @FormUrlEncoded
    @POST("/api/v2/mypage/mypageCommon")
    fun getNoticeMessage(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<FeedbackResponse>>

    @POST("api/v2/mypage/myBlockList.php")
    @FormUrlEncoded
    fun getBlockUserListPaging(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<List<BlockedUseListResponse>>>

    /**
     * This is a relative path like getBlockUserListPaging, and a bodiless POST like screenStatus.
     */
    @POST("api/v2/list/blocks.php")
    fun getBlockUserList(): Call<BaseResponse<List<BlockUserListResponse>>>

    /**
     * The payload is a List of DailyRewardResponse, and an empty list is a valid result.
     */
    @POST("/api/v2/main/dailyReward.php")
    fun getDailyReward(): Call<BaseResponse<List<DailyRewardResponse>>>

    /**
     * restStopCertCodeIssue and restStopCertCodeVerify both parse HomeResponse, the same model as
     * the entries of getMain's list.
     */
    @FormUrlEncoded
    @POST("/api/v2/login/restStopCertCodeIssue")
    fun restStopCertCodeIssue(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<HomeResponse>>

    @FormUrlEncoded
    @POST("/api/v2/login/restStopCertCodeVerify")
    fun restStopCertCodeVerify(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<HomeResponse>>

    /**
     * This is a relative path, resolved against the base URL's path as described for
     * getBlockUserListPaging.
     */
    @FormUrlEncoded
    @POST("api/v2/channel/group_list")
    fun groupList(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<List<ChatGroup>>>

    /**
     * This path is absolute, while the neighbouring groupList and group paths are relative. The
     * three calls reach the same channel directory only when the base URL has no path of its own.
     */
    @FormUrlEncoded
    @POST("/api/v2/channel/group_channel")
    fun groupChannel(
        @FieldMap fields: HashMap<String, Any>
    ): Call<BaseResponse<NoneResponse>>

    /**
     * Retrofit writes the form fields in parameter order: first the map fields, then one ids[]
     * field per id, then one names[] field per name, each list in its own order. Nothing here ties
     * the two lists together, so any pairing between ids[] and names[] rests on position alone.
     * Retrofit skips null elements inside a list.
     */
    @FormUrlEncoded
    @POST("api/v2/channel/group")
    fun group(
        @FieldMap fields: HashMap<String, Any>,
        @Field("ids[]") ids: List<String>,
        @Field("names[]") names: List<String>
    ): Call<BaseResponse<List<ChatGroup>>>

    @FormUrlEncoded
    @POST("/api/v2/message/channelSetting")
    fun channelSetting(
        @FieldMap fields: HashMap<String, Any>
    ): Call<BaseResponse<NoneResponse>>

    /**
     * The reply is parsed as ChannelStarResponse, unlike channelSetting just above, which parses
     * NoneResponse.
     */
    @FormUrlEncoded
    @POST("/api/v2/message/channel_star")
    fun channelStar(
        @FieldMap fields: HashMap<String, Any>
    ): Call<BaseResponse<ChannelStarResponse>>

    /**
     * This is a relative path with no parameters: the base URL's path is kept and the POST body is
     * empty.
     */
    @POST("api/v2/main/mainList.php")
    fun getMain(): Call<BaseResponse<List<HomeResponse>>>

    /**
     * This path is relative like getMain, so it follows the base URL's path and sends an empty
     * POST body.
     */
    @POST("api/v2/main/mainTopBannerList.php")
    fun getEventBannerList(): Call<BaseResponse<List<BannerResponse>>>

    @FormUrlEncoded
    @POST("/api/v2/user/settings/countryOpenInfo")
    fun settingsCountryOpenInfo(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<SettingsCountryOpenInfoResponse>>

    @FormUrlEncoded
    @POST("/api/v2/user/settings/countryOpenUpdate")
    fun settingsCountryOpenUpdate(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<NoneResponse>>

    /**
     * As with the other NoneResponse calls, the caller still gets the full BaseResponse envelope.
     * No separate payload model is declared for this endpoint.
     */
    @FormUrlEncoded
    @POST("/api/v2/useraction/logAction")
    fun userActionLogAction(
        @FieldMap fields: HashMap<String, Any>
    ): Call<BaseResponse<NoneResponse>>

    /**
     * Despite its name, mainTracking posts to the tracking_push path. trackingTrackingSubs at the
     * end of this interface posts to the sibling tracking_subs path.
     */
    @FormUrlEncoded
    @POST("/api/v2/tracking/tracking_push")
    fun mainTracking(
        @FieldMap fields: HashMap<String, Any>
    ): Call<BaseResponse<NoneResponse>>

    /**
     * channelMemoSave and channelMemoView share ChannelMemoSaveResponse, so a saved memo and a
     * viewed memo parse into the same model.
     */
    @FormUrlEncoded
    @POST("/api/v2/message/channelMemoSave")
    fun channelMemoSave(
        @FieldMap fields: HashMap<String, Any>
    ): Call<BaseResponse<ChannelMemoSaveResponse>>

    @FormUrlEncoded
    @POST("/api/v2/message/channelMemoView")
    fun channelMemoView(
        @FieldMap fields: HashMap<String, Any>
    ): Call<BaseResponse<ChannelMemoSaveResponse>>

    @FormUrlEncoded
    @POST("/api/v2/presents/list")
    fun getGiftList(
        @FieldMap fields: HashMap<String, Any>
    ): Call<BaseResponse<GiftListResponse>>

    /**
     * sendGift posts to the presents/checkItem path and parses GiftListResponse, the same model
     * that getGiftList returns.
     */
    @FormUrlEncoded
    @POST("/api/v2/presents/checkItem")
    fun sendGift(
        @FieldMap fields: HashMap<String, Any>
    ): Call<BaseResponse<GiftListResponse>>

    /**
     * This path is relative, and the reply parses as a List of HomeResponse, as getMain's does.
     */
    @FormUrlEncoded
    @POST("api/v2/mypage/profileEtcInfo")
    fun updatePreference(
        @FieldMap fields: HashMap<String, Any>
    ): Call<BaseResponse<List<HomeResponse>>>

    /**
     * This is a relative, bodiless POST that parses a List of HomeResponse.
     */
    @POST("api/v2/main/mainPopupInfo.php")
    fun getMainNoticePopup(): Call<BaseResponse<List<HomeResponse>>>

    /**
     * The path is blkUserList. The users it returns are not wired to anything here, because
     * sendMultiMessage takes its own ids list from the caller.
     */
    @FormUrlEncoded
    @POST("/api/v2/message/blkUserList")
    fun getMultiMessageUserList(
        @FieldMap fields: HashMap<String, Any>
    ): Call<BaseResponse<MultiMessageUserListResponse>>

    /**
     * ids is repeated as ids[] fields, one per element, as in group. An empty list sends only the
     * map fields.
     */
    @FormUrlEncoded
    @POST("/api/v2/message/blkMessage")
    fun sendMultiMessage(
        @FieldMap fields: HashMap<String, Any>,
        @Field("ids[]") ids: List<String>
    ): Call<BaseResponse<HomeResponse>>

    /**
     * The reply is parsed as GiftListResponse, the model the presents calls use.
     */
    @FormUrlEncoded
    @POST("/api/v2/appsflyer/appsflyerEventJoin")
    fun appsflyerEventJoin(
        @FieldMap fields: HashMap<String, Any>
    ): Call<BaseResponse<GiftListResponse>>

    @FormUrlEncoded
    @POST("/api/v2/message/firstFreeCoupons")
    fun messageFirstFreeCoupons(
        @FieldMap fields: HashMap<String, Any>
    ): Call<BaseResponse<FirstFreeCouponsResponse>>

    /**
     * velveVex sends only map fields. bulkVelveVex below adds a messages[] list, and both parse
     * BulkVelveVexResponse.
     */
    @FormUrlEncoded
    @POST("/api/v2/mypage/favoriteMessages")
    fun velveVex(
        @FieldMap fields: HashMap<String, Any>
    ): Call<BaseResponse<BulkVelveVexResponse>>

    /**
     * Each message becomes its own messages[] field, in list order. An empty list adds no
     * messages[] field.
     */
    @FormUrlEncoded
    @POST("/api/v2/mypage/bulkFavoriteMessages")
    fun bulkVelveVex(
        @FieldMap fields: HashMap<String, Any>,
        @Field("messages[]") messages: List<String>
    ): Call<BaseResponse<BulkVelveVexResponse>>

    @FormUrlEncoded
    @POST("/api/v2/user/settings/restUpdate")
    fun settingsRestUpdate(@FieldMap fields: HashMap<String, Any>): Call<BaseResponse<RestUpdateResponse>>

    @FormUrlEncoded
    @POST("/api/v2/store/list")
    fun getPurchaseItemList(
        @FieldMap fields: HashMap<String, Any>
    ): Call<BaseResponse<ItemStoreResponse>>

    /**
     * google play receipt verify.
     */
    @POST("/api/v2/payment/payment_aos_verify.php")
    fun verifyGoogleReceipt(

        @Body request: VerifyGoogleRequest
    ): Call<BaseResponse<kr.co.weltalio.amasia.model.VerifyReceipt>>

    @FormUrlEncoded
    @POST("/api/v2/payment/payment_aos_history.php")
    fun paymentAosHistory(
        @FieldMap fields: HashMap<String, Any>
    ): Call<BaseResponse<NoneResponse>>

    /**
     * From here on, the types are written fully qualified. On the JVM, Kotlin's HashMap is
     * java.util.HashMap, and retrofit2.Call is the imported Call, so these signatures behave
     * exactly like the short forms above.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/settings/emailCertCodeIssue")
    fun emailCertCodeIssue(@FieldMap fields: java.util.HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.VerifyCertCodeResponse>>

    @FormUrlEncoded
    @POST("/api/v2/user/settings/emailUpdate")
    fun emailUpdate(@FieldMap fields: java.util.HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.VerifyCertCodeResponse>>

    /**
     * popupAction parses NoneResponse, while the popup path at actionLogPooUp parses
     * ActionLogPopUpResponse. Both send only map fields.
     */
    @FormUrlEncoded
    @POST("/api/v2/useraction/popupAction")
    fun actionLogUserAction(@FieldMap fields: java.util.HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.NoneResponse>>

    @FormUrlEncoded
    @POST("/api/v2/useraction/popup")
    fun actionLogPooUp(@FieldMap fields: java.util.HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.ActionLogPopUpResponse>>

    /**
     * exitPopup returns ActionExitPopUpResponse, and its sibling exitPopupAction below returns
     * NoneResponse.
     */
    @FormUrlEncoded
    @POST("/api/v2/useraction/exitPopup")
    fun userActionExitPopup(@FieldMap fields: java.util.HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.ActionExitPopUpResponse>>

    @FormUrlEncoded
    @POST("/api/v2/useraction/exitPopupAction")
    fun userActionExitPopupAction(@FieldMap fields: java.util.HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.NoneResponse>>

    /**
     * album_list and album_purchased_list each parse their own model, while album_like and
     * album_purchase below return NoneResponse.
     */
    @FormUrlEncoded
    @POST("/api/v2/gallery/album_list")
    fun galleryAlbumList(@FieldMap fields: java.util.HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.GalleryAlbumListResponse>>

    @FormUrlEncoded
    @POST("/api/v2/gallery/album_like")
    fun galleryAlbumLike(@FieldMap fields: java.util.HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.NoneResponse>>

    @FormUrlEncoded
    @POST("/api/v2/gallery/album_purchase")
    fun galleryAlbumPurchase(@FieldMap fields: java.util.HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.NoneResponse>>

    @FormUrlEncoded
    @POST("/api/v2/gallery/album_purchased_list")
    fun galleryAlbumPurchasedList(@FieldMap fields: java.util.HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.GalleryPurchasedListResponse>>


    /**
     * Each photo string becomes a separate content_photo[] field, in list order. An empty list
     * sends none.
     */
    @FormUrlEncoded
    @POST("/api/v2/gallery/celeb_album_reg")
    fun galleryCelebAlbum(
        @FieldMap fields: java.util.HashMap<String, Any>,
        @Field("content_photo[]") contentPhotos: List<String>
    ): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.NoneResponse>>

    /**
     * Unlike the other gallery list calls, the payload here is a List of GalleryCelebAlbumResponse
     * rather than a single wrapper object.
     */
    @FormUrlEncoded
    @POST("/api/v2/gallery/celeb_album_list")
    fun galleryCelebAlbumList(@FieldMap fields: java.util.HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<List<com.weltalio.model.response.GalleryCelebAlbumResponse>>>

    @FormUrlEncoded
    @POST("/api/v2/gallery/celeb_album_del")
    fun galleryCelebAlbumDel(@FieldMap fields: java.util.HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.NoneResponse>>

    @FormUrlEncoded
    @POST("/api/v2/gallery/celeb_album_open")
    fun galleryCelebAlbumOpen(@FieldMap fields: java.util.HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.NoneResponse>>


    @Multipart
    @POST("/api/v2/gallery/upload")
    fun galleryUpload(
        @PartMap parts: HashMap<String, Any>,
        @Part file: UploadPart?
    ): Call<BaseResponse<GalleryImageUploadResponse>>


    /**
     * The reply is parsed as ImageMoreViewResponse, a type reached through its full name because
     * it is not in the import list.
     */
    @FormUrlEncoded
    @POST("/api/v2/message/imageMoreView")
    fun messageImageMoreView(@FieldMap fields: java.util.HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.ImageMoreViewResponse>>

    /**
     * This call shares the tracking directory with mainTracking but posts to tracking_subs instead
     * of tracking_push.
     */
    @FormUrlEncoded
    @POST("/api/v2/tracking/tracking_subs")
    fun trackingTrackingSubs(@FieldMap fields: java.util.HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.NoneResponse>>

    @FormUrlEncoded
    @POST("/api/v2/message/firstMessage")
    fun messageFirstMessage(@FieldMap fields: java.util.HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.NoneResponse>>


}
