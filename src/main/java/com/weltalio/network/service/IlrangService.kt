/*
 * Exposes every IlrangApi endpoint through a class that forwards each call, unchanged, to a
 * Retrofit proxy built on first use. IlrangApiProvider supplies that proxy through Kotlin's lazy,
 * so retrofit.create runs at most once per instance, on the first endpoint call rather than at
 * construction. Each method returns an unexecuted Retrofit Call, which the caller must execute or
 * enqueue. The request shape comes from the annotations Retrofit reads on IlrangApi. No method
 * adds, removes or checks parameters, so callers build the complete field map themselves.
 */
package com.weltalio.network.service

import com.weltalio.model.ChatGroup
import com.weltalio.model.SubPopup
import com.weltalio.model.VerifyGoogleRequest
import com.weltalio.model.managemessage.BulkVelveVexResponse
import com.weltalio.model.response.BaseResponse
import com.weltalio.model.response.FilteredUserResponse
import com.weltalio.model.response.GalleryImageUploadResponse
import com.weltalio.model.response.GiftListResponse
import com.weltalio.model.response.NoneResponse
import com.weltalio.model.response.*
import com.weltalio.network.endpoint.IlrangApi
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.Part

/**
 * Construction is cheap: only the Retrofit instance is captured, and no proxy exists until a
 * method is called. Reusing one instance keeps a single proxy, while each new instance builds its
 * own on first use.
 */
class IlrangService(retrofit: Retrofit) : IlrangApi {
    /**
     * lazy with a plain initializer uses the synchronized mode, so threads racing on the first
     * call still share one proxy. If retrofit.create throws, nothing is cached and the next access
     * tries again.
     */
    private val api = lazy(IlrangApiProvider(retrofit))

    /**
     * Reading value here triggers the one-time create. Every override goes through this getter
     * instead of keeping its own reference.
     */
    private val _api: IlrangApi
        get() = api.value

    /**
     * Some return types are spelled fully qualified and others use the imports, but both name the
     * same classes. The map is handed on as the same object, without being copied here.
     */
    override fun actionLogPooUp(hashMap: HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.ActionLogPopUpResponse>> {
        return this._api.actionLogPooUp(hashMap)
    }

    override fun actionLogUserAction(hashMap: HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.NoneResponse>> {
        return this._api.actionLogUserAction(hashMap)
    }

    /**
     * Returns GiftListResponse, the same wrapper type that getGiftList and sendGift use.
     */
    override fun appsflyerEventJoin(hashMap: HashMap<String, Any>): Call<BaseResponse<GiftListResponse>> {
        return this._api.appsflyerEventJoin(hashMap)
    }

    /**
     * The messages list is passed on as given, in its order and with any duplicates. Retrofit
     * builds the proxy from IlrangApi, not from this class, so that interface's annotations decide
     * the encoding; the ones on this override mirror them.
     */
    override fun bulkVelveVex(
        @FieldMap hashMap: HashMap<String, Any>,
        @Field("messages[]") messages: List<String>
    ) : Call<BaseResponse<BulkVelveVexResponse>> {
        return this._api.bulkVelveVex(hashMap, messages)
    }

    override fun categoryProfileList(hashMap: HashMap<String, Any>): Call<BaseResponse<CategoryProfileListResponse>> {
        return this._api.categoryProfileList(hashMap)
    }

    override fun channelMemoSave(hashMap: HashMap<String, Any>): Call<BaseResponse<ChannelMemoSaveResponse>> {
        return this._api.channelMemoSave(hashMap)
    }

    /**
     * The view call reads back the same ChannelMemoSaveResponse type that channelMemoSave returns.
     */
    override fun channelMemoView(hashMap: HashMap<String, Any>): Call<BaseResponse<ChannelMemoSaveResponse>> {
        return this._api.channelMemoView(hashMap)
    }

    override fun channelSetting(hashMap: HashMap<String, Any>): Call<BaseResponse<NoneResponse>> {
        return this._api.channelSetting(hashMap)
    }

    override fun channelStar(hashMap: HashMap<String, Any>): Call<BaseResponse<ChannelStarResponse>> {
        return this._api.channelStar(hashMap)
    }

    override fun checkDuplicate(hashMap: HashMap<String, Any>): Call<BaseResponse<CheckDuplicateResponse>> {
        return this._api.checkDuplicate(hashMap)
    }

    override fun emailCertCodeIssue(hashMap: HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.VerifyCertCodeResponse>> {
        return this._api.emailCertCodeIssue(hashMap)
    }

    /**
     * emailUpdate shares VerifyCertCodeResponse with emailCertCodeIssue, findPwdCertCodeVerify,
     * findPwdUpdate and signupMailCertCodeVerify.
     */
    override fun emailUpdate(hashMap: HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.VerifyCertCodeResponse>> {
        return this._api.emailUpdate(hashMap)
    }

    /**
     * Single-call counterpart of bulkVelveVex: it has the same response type, but every value
     * travels in the map with no separate list.
     */
    override fun velveVex(hashMap: HashMap<String, Any>): Call<BaseResponse<BulkVelveVexResponse>> {
        return this._api.velveVex(hashMap)
    }

    override fun findIdCertCodeIssue(hashMap: HashMap<String, Any>): Call<BaseResponse<FeedbackResponse>> {
        return this._api.findIdCertCodeIssue(hashMap)
    }

    /**
     * Unlike the issue step, the verify step returns a list. One call can therefore yield several
     * FindIdResponse entries, or an empty list.
     */
    override fun findIdCertCodeVerify(hashMap: HashMap<String, Any>): Call<BaseResponse<List<FindIdResponse>>> {
        return this._api.findIdCertCodeVerify(hashMap)
    }

    override fun findPwdCertCodeIssue(hashMap: HashMap<String, Any>): Call<BaseResponse<FeedbackResponse>> {
        return this._api.findPwdCertCodeIssue(hashMap)
    }

    override fun findPwdCertCodeVerify(hashMap: HashMap<String, Any>): Call<BaseResponse<VerifyCertCodeResponse>> {
        return this._api.findPwdCertCodeVerify(hashMap)
    }

    /**
     * Returns the same VerifyCertCodeResponse type as findPwdCertCodeVerify.
     */
    override fun findPwdUpdate(hashMap: HashMap<String, Any>): Call<BaseResponse<VerifyCertCodeResponse>> {
        return this._api.findPwdUpdate(hashMap)
    }

    override fun galleryAlbumLike(hashMap: HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.NoneResponse>> {
        return this._api.galleryAlbumLike(hashMap)
    }

    override fun galleryAlbumList(hashMap: HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.GalleryAlbumListResponse>> {
        return this._api.galleryAlbumList(hashMap)
    }

    /**
     * Returns only the BaseResponse wrapper around NoneResponse, so no album data comes back from
     * this call.
     */
    override fun galleryAlbumPurchase(hashMap: HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.NoneResponse>> {
        return this._api.galleryAlbumPurchase(hashMap)
    }

    override fun galleryAlbumPurchasedList(hashMap: HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.GalleryPurchasedListResponse>> {
        return this._api.galleryAlbumPurchasedList(hashMap)
    }

    /**
     * Photos go out like bulkVelveVex' list: one content_photo[] pair per entry, in list
     * order.
     */
    override fun galleryCelebAlbum(
        @FieldMap hashMap: HashMap<String, Any>,
        @Field("content_photo[]") photos: List<String>
    ) : Call<BaseResponse<NoneResponse>> {
        return this._api.galleryCelebAlbum(hashMap, photos)
    }

    override fun galleryCelebAlbumDel(hashMap: HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.NoneResponse>> {
        return this._api.galleryCelebAlbumDel(hashMap)
    }

    /**
     * Responds with a list of GalleryCelebAlbumResponse inside BaseResponse, not a single album
     * object.
     */
    override fun galleryCelebAlbumList(hashMap: HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<List<com.weltalio.model.response.GalleryCelebAlbumResponse>>> {
        return this._api.galleryCelebAlbumList(hashMap)
    }

    override fun galleryCelebAlbumOpen(hashMap: HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.NoneResponse>> {
        return this._api.galleryCelebAlbumOpen(hashMap)
    }

    /**
     * The part is nullable and is forwarded unchanged, null included, together with the map.
     */
    override fun galleryUpload(
        @FieldMap hashMap: HashMap<String, Any>,
        @Part part: MultipartBody.Part?
    ) : Call<BaseResponse<GalleryImageUploadResponse>> {
        return this._api.galleryUpload(hashMap, part)
    }

    override fun getBlockUserList(): Call<BaseResponse<List<BlockUserListResponse>>> {
        return this._api.getBlockUserList()
    }

    /**
     * The paged variant takes a map and returns BlockedUseListResponse items, a different element
     * type from the unpaged getBlockUserList.
     */
    override fun getBlockUserListPaging(hashMap: HashMap<String, Any>): Call<BaseResponse<List<BlockedUseListResponse>>> {
        return this._api.getBlockUserListPaging(hashMap)
    }

    /**
     * Calls without parameters, like this one, send no caller-built map at all.
     */
    override fun getDailyReward(): Call<BaseResponse<List<DailyRewardResponse>>> {
        return this._api.getDailyReward()
    }

    override fun getEventBannerList(): Call<BaseResponse<List<BannerResponse>>> {
        return this._api.getEventBannerList()
    }

    override fun getGiftList(
        @FieldMap hashMap: HashMap<String, Any>
    ) : Call<BaseResponse<GiftListResponse>> {
        return this._api.getGiftList(hashMap)
    }

    override fun getMain(): Call<BaseResponse<List<HomeResponse>>> {
        return this._api.getMain()
    }

    /**
     * Shares List<HomeResponse> with getMain and updatePreference, so the same model parses all
     * three responses.
     */
    override fun getMainNoticePopup(): Call<BaseResponse<List<HomeResponse>>> {
        return this._api.getMainNoticePopup()
    }

    override fun getMultiMessageUserList(hashMap: HashMap<String, Any>): Call<BaseResponse<MultiMessageUserListResponse>> {
        return this._api.getMultiMessageUserList(hashMap)
    }

    override fun getNoticeMessage(hashMap: HashMap<String, Any>): Call<BaseResponse<FeedbackResponse>> {
        return this._api.getNoticeMessage(hashMap)
    }

    override fun getPurchaseItemList(hashMap: HashMap<String, Any>): Call<BaseResponse<ItemStoreResponse>> {
        return this._api.getPurchaseItemList(hashMap)
    }

    /**
     * ids and names are forwarded as two separate lists. Their lengths and pairing are not
     * compared here, and the map travels alongside them.
     */
    override fun group(hashMap: HashMap<String, Any>, ids: List<String>, names: List<String>): Call<BaseResponse<List<ChatGroup>>> {
        return this._api.group(hashMap, ids, names)
    }

    override fun groupChannel(hashMap: HashMap<String, Any>): Call<BaseResponse<NoneResponse>> {
        return this._api.groupChannel(hashMap)
    }

    /**
     * Returns the same List<ChatGroup> type as group, but takes only the map.
     */
    override fun groupList(hashMap: HashMap<String, Any>): Call<BaseResponse<List<ChatGroup>>> {
        return this._api.groupList(hashMap)
    }

    override fun listFollowee(hashMap: HashMap<String, Any>): Call<BaseResponse<MyListResponse>> {
        return this._api.listFollowee(hashMap)
    }

    override fun listFollower(hashMap: HashMap<String, Any>): Call<BaseResponse<MyListResponse>> {
        return this._api.listFollower(hashMap)
    }

    /**
     * listFollowee, listFollower and this call all share MyListResponse and differ only in the
     * IlrangApi method they reach.
     */
    override fun listOpenProfile(hashMap: HashMap<String, Any>): Call<BaseResponse<MyListResponse>> {
        return this._api.listOpenProfile(hashMap)
    }

    override fun mainBannerList(hashMap: HashMap<String, Any>): Call<BaseResponse<MainBannerListResponse>> {
        return this._api.mainBannerList(hashMap)
    }

    override fun mainSectionList(hashMap: HashMap<String, Any>): Call<BaseResponse<RenewHomeResponse>> {
        return this._api.mainSectionList(hashMap)
    }

    /**
     * SubPopup comes from com.weltalio.model, outside the response package that most other return
     * types here use.
     */
    override fun mainSubPopups(hashMap: HashMap<String, Any>): Call<BaseResponse<SubPopup>> {
        return this._api.mainSubPopups(hashMap)
    }

    override fun mainTracking(hashMap: HashMap<String, Any>): Call<BaseResponse<NoneResponse>> {
        return this._api.mainTracking(hashMap)
    }

    override fun messageFirstFreeCoupons(hashMap: HashMap<String, Any>): Call<BaseResponse<FirstFreeCouponsResponse>> {
        return this._api.messageFirstFreeCoupons(hashMap)
    }

    override fun messageFirstMessage(hashMap: HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.NoneResponse>> {
        return this._api.messageFirstMessage(hashMap)
    }

    override fun messageImageMoreView(hashMap: HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.ImageMoreViewResponse>> {
        return this._api.messageImageMoreView(hashMap)
    }

    override fun paymentAosHistory(hashMap: HashMap<String, Any>): Call<BaseResponse<NoneResponse>> {
        return this._api.paymentAosHistory(hashMap)
    }

    /**
     * Reuses CategoryProfileListResponse, the same type categoryProfileList returns.
     */
    override fun paymentMoreProfileList(hashMap: HashMap<String, Any>): Call<BaseResponse<CategoryProfileListResponse>> {
        return this._api.paymentMoreProfileList(hashMap)
    }

    override fun profileBoostingCheck(hashMap: HashMap<String, Any>): Call<BaseResponse<ProfileBoostingCheckResponse>> {
        return this._api.profileBoostingCheck(hashMap)
    }

    /**
     * The check and next calls return different types: ProfileBoostingCheckResponse and
     * ProfileBoostingResponse.
     */
    override fun profileBoostingNext(hashMap: HashMap<String, Any>): Call<BaseResponse<ProfileBoostingResponse>> {
        return this._api.profileBoostingNext(hashMap)
    }

    /**
     * Both rest-stop cert calls reply with HomeResponse, the same type sendMultiMessage returns.
     */
    override fun restStopCertCodeIssue(hashMap: HashMap<String, Any>): Call<BaseResponse<HomeResponse>> {
        return this._api.restStopCertCodeIssue(hashMap)
    }

    override fun restStopCertCodeVerify(hashMap: HashMap<String, Any>): Call<BaseResponse<HomeResponse>> {
        return this._api.restStopCertCodeVerify(hashMap)
    }

    override fun screenSave(hashMap: HashMap<String, Any>): Call<BaseResponse<ScreenStatusResponse>> {
        return this._api.screenSave(hashMap)
    }

    /**
     * Takes no map, yet returns the same ScreenStatusResponse as screenSave.
     */
    override fun screenStatus(): Call<BaseResponse<ScreenStatusResponse>> {
        return this._api.screenStatus()
    }

    override fun searchMoreList(hashMap: HashMap<String, Any>): Call<BaseResponse<FilteredUserResponse>> {
        return this._api.searchMoreList(hashMap)
    }

    override fun searchSearchInfo(hashMap: HashMap<String, Any>): Call<BaseResponse<SearchInfoResponse>> {
        return this._api.searchSearchInfo(hashMap)
    }

    /**
     * searchSearchList and searchMoreList both parse into FilteredUserResponse.
     */
    override fun searchSearchList(
        @FieldMap hashMap: HashMap<String, Any>
    ): Call<BaseResponse<FilteredUserResponse>> {
        return this._api.searchSearchList(hashMap)
    }

    override fun sendGift(hashMap: HashMap<String, Any>): Call<BaseResponse<GiftListResponse>> {
        return this._api.sendGift(hashMap)
    }

    /**
     * partnerId is a List<String> passed through in order. This class does no de-duplication and
     * no emptiness check on it.
     */
    override fun sendMultiMessage(hashMap: HashMap<String, Any>, partnerId: List<String>): Call<BaseResponse<HomeResponse>> {
        return this._api.sendMultiMessage(hashMap, partnerId)
    }

    override fun settingPushInfo(hashMap: HashMap<String, Any>): Call<BaseResponse<SettingPushInfoResponse>> {
        return this._api.settingPushInfo(hashMap)
    }

    override fun settingPushType(hashMap: HashMap<String, Any>): Call<BaseResponse<NoneResponse>> {
        return this._api.settingPushType(hashMap)
    }

    override fun settingsCountryOpenInfo(hashMap: HashMap<String, Any>): Call<BaseResponse<SettingsCountryOpenInfoResponse>> {
        return this._api.settingsCountryOpenInfo(hashMap)
    }

    override fun settingsCountryOpenUpdate(hashMap: HashMap<String, Any>): Call<BaseResponse<NoneResponse>> {
        return this._api.settingsCountryOpenUpdate(hashMap)
    }

    /**
     * Returns RestUpdateResponse, while settingsCountryOpenUpdate returns only NoneResponse.
     */
    override fun settingsRestUpdate(hashMap: HashMap<String, Any>): Call<BaseResponse<RestUpdateResponse>> {
        return this._api.settingsRestUpdate(hashMap)
    }

    /**
     * The issue step shares FeedbackResponse with findIdCertCodeIssue and findPwdCertCodeIssue.
     * The verify step below shares VerifyCertCodeResponse with the other verify calls.
     */
    override fun signupMailCertCodeIssue(hashMap: HashMap<String, Any>): Call<BaseResponse<FeedbackResponse>> {
        return this._api.signupMailCertCodeIssue(hashMap)
    }

    override fun signupMailCertCodeVerify(hashMap: HashMap<String, Any>): Call<BaseResponse<VerifyCertCodeResponse>> {
        return this._api.signupMailCertCodeVerify(hashMap)
    }

    override fun trackingTrackingSubs(hashMap: HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.NoneResponse>> {
        return this._api.trackingTrackingSubs(hashMap)
    }

    override fun updatePreference(hashMap: HashMap<String, Any>): Call<BaseResponse<List<HomeResponse>>> {
        return this._api.updatePreference(hashMap)
    }

    override fun userActionExitPopup(hashMap: HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.ActionExitPopUpResponse>> {
        return this._api.userActionExitPopup(hashMap)
    }

    /**
     * The popup fetch and the action report use different response types; the action call returns
     * only NoneResponse.
     */
    override fun userActionExitPopupAction(hashMap: HashMap<String, Any>): retrofit2.Call<com.weltalio.model.response.BaseResponse<com.weltalio.model.response.NoneResponse>> {
        return this._api.userActionExitPopupAction(hashMap)
    }

    override fun userActionLogAction(hashMap: HashMap<String, Any>): Call<BaseResponse<NoneResponse>> {
        return this._api.userActionLogAction(hashMap)
    }

    /**
     * userBankInfo and userInfo take no arguments, so this class passes nothing identifying for
     * them.
     */
    override fun userBankInfo(): Call<BaseResponse<UserBankInfoResponse>> {
        return this._api.userBankInfo()
    }

    override fun userInfo(): Call<BaseResponse<MyProfileResponse>> {
        return this._api.userInfo()
    }

    override fun userRestrictWords(hashMap: HashMap<String, Any>): Call<BaseResponse<RestrictWordsResponse>> {
        return this._api.userRestrictWords(hashMap)
    }

    /**
     * This is the only method that takes a typed request object instead of a map. Its response
     * type comes from the kr.co.weltalio.amasia.model package.
     */
    override fun verifyGoogleReceipt(payment: VerifyGoogleRequest): Call<BaseResponse<kr.co.weltalio.amasia.model.VerifyReceipt>> {
        return this._api.verifyGoogleReceipt(payment)
    }

    override fun withdrawGetReward(hashMap: HashMap<String, Any>): Call<BaseResponse<WithdrawGetRewardResponse>> {
        return this._api.withdrawGetReward(hashMap)
    }

    /**
     * Like every method here, the returned Call can run only once. Retrofit's clone gives a fresh
     * copy when a retry is needed.
     */
    override fun withdrawRewardInfo(hashMap: HashMap<String, Any>): Call<BaseResponse<WithdrawRewardInfoResponse>> {
        return this._api.withdrawRewardInfo(hashMap)
    }
}
