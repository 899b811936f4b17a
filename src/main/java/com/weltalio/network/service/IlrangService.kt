package com.weltalio.network.service

import com.weltalio.model.VerifyGoogleRequest
import com.weltalio.model.managemessage.BulkVelveVexResponse
import com.weltalio.model.response.BaseResponse
import com.weltalio.model.response.FilteredUserResponse
import com.weltalio.model.response.GalleryImageUploadResponse
import com.weltalio.model.response.GiftListResponse
import com.weltalio.model.response.NoneResponse
import com.weltalio.network.endpoint.IlrangApi
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.Part

/**
 * Implements IlrangApi by forwarding every call unchanged to a Retrofit proxy that is built on
 * first use, so constructing this class never calls Retrofit.create.
 */
class IlrangService(retrofit: Retrofit) : IlrangApi {
    /**
     * Kotlin's lazy defaults to synchronized mode, so concurrent first calls still build the proxy
     * only once and share it.
     */
    private val api = lazy(IlrangApiProvider(retrofit))

    /**
     * Every call reads through here, so the first call of any method triggers creation and later
     * calls reuse the same proxy.
     */
    private val _api: IlrangApi
        get() = api.value

    /**
     * Each call returns a fresh Retrofit Call that can be executed or enqueued only once; clone it
     * to retry.
     */
    override fun actionLogPooUp(hashMap: HashMap<*, *>): Call<*> {
        return this._api.actionLogPooUp(hashMap)
    }

    override fun actionLogUserAction(hashMap: HashMap<*, *>): Call<*> {
        return this._api.actionLogUserAction(hashMap)
    }

    override fun appsflyerEventJoin(hashMap: HashMap<*, *>): Call<*> {
        return this._api.appsflyerEventJoin(hashMap)
    }

    /**
     * Retrofit builds the request from the annotations on IlrangApi's method, because the proxy
     * makes the call; field names that reach the server come from there.
     */
    override fun bulkVelveVex(
        @FieldMap hashMap: HashMap<String, Any>,
        @Field("messages[]") messages: List<String>
    ) : Call<BaseResponse<BulkVelveVexResponse>> {
        // A List passed to @Field sends one pair per element, so [a, b] becomes
        // messages[]=a&messages[]=b, an empty list sends no messages[] field, and the order is
        // kept.
        return this._api.bulkVelveVex(hashMap, messages)
    }

    override fun categoryProfileList(hashMap: HashMap<*, *>): Call<*> {
        return this._api.categoryProfileList(hashMap)
    }

    override fun channelMemoSave(hashMap: HashMap<*, *>): Call<*> {
        return this._api.channelMemoSave(hashMap)
    }

    override fun channelMemoView(hashMap: HashMap<*, *>): Call<*> {
        return this._api.channelMemoView(hashMap)
    }

    override fun channelSetting(hashMap: HashMap<*, *>): Call<*> {
        return this._api.channelSetting(hashMap)
    }

    override fun channelStar(hashMap: HashMap<*, *>): Call<*> {
        return this._api.channelStar(hashMap)
    }

    override fun checkDuplicate(hashMap: HashMap<*, *>): Call<*> {
        return this._api.checkDuplicate(hashMap)
    }

    override fun emailCertCodeIssue(hashMap: HashMap<*, *>): Call<*> {
        return this._api.emailCertCodeIssue(hashMap)
    }

    override fun emailUpdate(hashMap: HashMap<*, *>): Call<*> {
        return this._api.emailUpdate(hashMap)
    }

    override fun velveVex(hashMap: HashMap<*, *>): Call<*> {
        return this._api.velveVex(hashMap)
    }

    override fun findIdCertCodeIssue(hashMap: HashMap<*, *>): Call<*> {
        return this._api.findIdCertCodeIssue(hashMap)
    }

    override fun findIdCertCodeVerify(hashMap: HashMap<*, *>): Call<*> {
        return this._api.findIdCertCodeVerify(hashMap)
    }

    override fun findPwdCertCodeIssue(hashMap: HashMap<*, *>): Call<*> {
        return this._api.findPwdCertCodeIssue(hashMap)
    }

    override fun findPwdCertCodeVerify(hashMap: HashMap<*, *>): Call<*> {
        return this._api.findPwdCertCodeVerify(hashMap)
    }

    override fun findPwdUpdate(hashMap: HashMap<*, *>): Call<*> {
        return this._api.findPwdUpdate(hashMap)
    }

    override fun galleryAlbumLike(hashMap: HashMap<*, *>): Call<*> {
        return this._api.galleryAlbumLike(hashMap)
    }

    override fun galleryAlbumList(hashMap: HashMap<*, *>): Call<*> {
        return this._api.galleryAlbumList(hashMap)
    }

    override fun galleryAlbumPurchase(hashMap: HashMap<*, *>): Call<*> {
        return this._api.galleryAlbumPurchase(hashMap)
    }

    override fun galleryAlbumPurchasedList(hashMap: HashMap<*, *>): Call<*> {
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

    override fun galleryCelebAlbumDel(hashMap: HashMap<*, *>): Call<*> {
        return this._api.galleryCelebAlbumDel(hashMap)
    }

    override fun galleryCelebAlbumList(hashMap: HashMap<*, *>): Call<*> {
        return this._api.galleryCelebAlbumList(hashMap)
    }

    override fun galleryCelebAlbumOpen(hashMap: HashMap<*, *>): Call<*> {
        return this._api.galleryCelebAlbumOpen(hashMap)
    }

    override fun galleryUpload(
        @FieldMap hashMap: HashMap<String, Any>,
        @Part part: MultipartBody.Part?
    ) : Call<BaseResponse<GalleryImageUploadResponse>> {
        return this._api.galleryUpload(hashMap, part)
    }

    override fun getBlockUserList(): Call<*> {
        return this._api.getBlockUserList()
    }

    override fun getBlockUserListPaging(hashMap: HashMap<*, *>): Call<*> {
        return this._api.getBlockUserListPaging(hashMap)
    }

    override fun getDailyReward(): Call<*> {
        return this._api.getDailyReward()
    }

    override fun getEventBannerList(): Call<*> {
        return this._api.getEventBannerList()
    }

    override fun getGiftList(
        @FieldMap hashMap: HashMap<String, Any>
    ) : Call<BaseResponse<GiftListResponse>> {
        return this._api.getGiftList(hashMap)
    }

    override fun getMain(): Call<*> {
        return this._api.getMain()
    }

    override fun getMainNoticePopup(): Call<*> {
        return this._api.getMainNoticePopup()
    }

    override fun getMultiMessageUserList(hashMap: HashMap<*, *>): Call<*> {
        return this._api.getMultiMessageUserList(hashMap)
    }

    override fun getNoticeMessage(hashMap: HashMap<*, *>): Call<*> {
        return this._api.getNoticeMessage(hashMap)
    }

    override fun getPurchaseItemList(hashMap: HashMap<*, *>): Call<*> {
        return this._api.getPurchaseItemList(hashMap)
    }

    /**
     * ids and names are passed as two separate lists in the order given; this method neither
     * checks nor pairs their lengths.
     */
    override fun group(hashMap: HashMap<*, *>, ids: List<*>, names: List<*>): Call<*> {
        return this._api.group(hashMap, ids, names)
    }

    override fun groupChannel(hashMap: HashMap<*, *>): Call<*> {
        return this._api.groupChannel(hashMap)
    }

    override fun groupList(hashMap: HashMap<*, *>): Call<*> {
        return this._api.groupList(hashMap)
    }

    override fun listFollowee(hashMap: HashMap<*, *>): Call<*> {
        return this._api.listFollowee(hashMap)
    }

    override fun listFollower(hashMap: HashMap<*, *>): Call<*> {
        return this._api.listFollower(hashMap)
    }

    override fun listOpenProfile(hashMap: HashMap<*, *>): Call<*> {
        return this._api.listOpenProfile(hashMap)
    }

    override fun mainBannerList(hashMap: HashMap<*, *>): Call<*> {
        return this._api.mainBannerList(hashMap)
    }

    override fun mainSectionList(hashMap: HashMap<*, *>): Call<*> {
        return this._api.mainSectionList(hashMap)
    }

    override fun mainSubPopups(hashMap: HashMap<*, *>): Call<*> {
        return this._api.mainSubPopups(hashMap)
    }

    override fun mainTracking(hashMap: HashMap<*, *>): Call<*> {
        return this._api.mainTracking(hashMap)
    }

    override fun messageFirstFreeCoupons(hashMap: HashMap<*, *>): Call<*> {
        return this._api.messageFirstFreeCoupons(hashMap)
    }

    override fun messageFirstMessage(hashMap: HashMap<*, *>): Call<*> {
        return this._api.messageFirstMessage(hashMap)
    }

    override fun messageImageMoreView(hashMap: HashMap<*, *>): Call<*> {
        return this._api.messageImageMoreView(hashMap)
    }

    override fun paymentAosHistory(hashMap: HashMap<*, *>): Call<*> {
        return this._api.paymentAosHistory(hashMap)
    }

    override fun paymentMoreProfileList(hashMap: HashMap<*, *>): Call<*> {
        return this._api.paymentMoreProfileList(hashMap)
    }

    override fun profileBoostingCheck(hashMap: HashMap<*, *>): Call<*> {
        return this._api.profileBoostingCheck(hashMap)
    }

    override fun profileBoostingNext(hashMap: HashMap<*, *>): Call<*> {
        return this._api.profileBoostingNext(hashMap)
    }

    override fun restStopCertCodeIssue(hashMap: HashMap<*, *>): Call<*> {
        return this._api.restStopCertCodeIssue(hashMap)
    }

    override fun restStopCertCodeVerify(hashMap: HashMap<*, *>): Call<*> {
        return this._api.restStopCertCodeVerify(hashMap)
    }

    override fun screenSave(hashMap: HashMap<*, *>): Call<*> {
        return this._api.screenSave(hashMap)
    }

    override fun screenStatus(): Call<*> {
        return this._api.screenStatus()
    }

    override fun searchMoreList(hashMap: HashMap<*, *>): Call<*> {
        return this._api.searchMoreList(hashMap)
    }

    override fun searchSearchInfo(hashMap: HashMap<*, *>): Call<*> {
        return this._api.searchSearchInfo(hashMap)
    }

    override fun searchSearchList(
        @FieldMap hashMap: HashMap<String, Any>
    ): Call<BaseResponse<FilteredUserResponse>> {
        return this._api.searchSearchList(hashMap)
    }

    override fun sendGift(hashMap: HashMap<*, *>): Call<*> {
        return this._api.sendGift(hashMap)
    }

    /**
     * The partner list is forwarded as is; an empty list is passed through, not rejected here.
     */
    override fun sendMultiMessage(hashMap: HashMap<*, *>, partnerId: List<*>): Call<*> {
        return this._api.sendMultiMessage(hashMap, partnerId)
    }

    override fun settingPushInfo(hashMap: HashMap<*, *>): Call<*> {
        return this._api.settingPushInfo(hashMap)
    }

    override fun settingPushType(hashMap: HashMap<*, *>): Call<*> {
        return this._api.settingPushType(hashMap)
    }

    override fun settingsCountryOpenInfo(hashMap: HashMap<*, *>): Call<*> {
        return this._api.settingsCountryOpenInfo(hashMap)
    }

    override fun settingsCountryOpenUpdate(hashMap: HashMap<*, *>): Call<*> {
        return this._api.settingsCountryOpenUpdate(hashMap)
    }

    override fun settingsRestUpdate(hashMap: HashMap<*, *>): Call<*> {
        return this._api.settingsRestUpdate(hashMap)
    }

    override fun signupMailCertCodeIssue(hashMap: HashMap<*, *>): Call<*> {
        return this._api.signupMailCertCodeIssue(hashMap)
    }

    override fun signupMailCertCodeVerify(hashMap: HashMap<*, *>): Call<*> {
        return this._api.signupMailCertCodeVerify(hashMap)
    }

    override fun trackingTrackingSubs(hashMap: HashMap<*, *>): Call<*> {
        return this._api.trackingTrackingSubs(hashMap)
    }

    override fun updatePreference(hashMap: HashMap<*, *>): Call<*> {
        return this._api.updatePreference(hashMap)
    }

    override fun userActionExitPopup(hashMap: HashMap<*, *>): Call<*> {
        return this._api.userActionExitPopup(hashMap)
    }

    override fun userActionExitPopupAction(hashMap: HashMap<*, *>): Call<*> {
        return this._api.userActionExitPopupAction(hashMap)
    }

    override fun userActionLogAction(hashMap: HashMap<*, *>): Call<*> {
        return this._api.userActionLogAction(hashMap)
    }

    override fun userBankInfo(): Call<*> {
        return this._api.userBankInfo()
    }

    override fun userInfo(): Call<*> {
        return this._api.userInfo()
    }

    override fun userRestrictWords(hashMap: HashMap<*, *>): Call<*> {
        return this._api.userRestrictWords(hashMap)
    }

    /**
     * The payment travels as one request object rather than a map, so its encoding depends on the
     * converter set on the Retrofit instance.
     */
    override fun verifyGoogleReceipt(payment: VerifyGoogleRequest): Call<*> {
        return this._api.verifyGoogleReceipt(payment)
    }

    override fun withdrawGetReward(hashMap: HashMap<*, *>): Call<*> {
        return this._api.withdrawGetReward(hashMap)
    }

    override fun withdrawRewardInfo(hashMap: HashMap<*, *>): Call<*> {
        return this._api.withdrawRewardInfo(hashMap)
    }
}
