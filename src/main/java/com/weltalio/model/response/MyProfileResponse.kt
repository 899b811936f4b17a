/*
 * Holds the signed-in user's own profile as decoded from a JSON response by Gson, with one
 * property per response key. Most fields are plain values the app reads directly. The background
 * images arrive as one string, and mapFromBackground turns that string into a JSON array.
 */
package com.weltalio.model.response

import org.json.JSONArray
import com.google.gson.annotations.SerializedName as c_2

/**
 * Properties tagged c_2 take the quoted key, so missionEvents fills missionEvent and
 * appsflyerEventPush fills appsFlyerEventPush. freePass, feedbackGrade and chatImageMoreView carry
 * no tag, so their key is the property name itself.
 */
data class MyProfileResponse(
    @c_2("age")
    val age: Int,
    @c_2("bgImages")
    val bgImages: String,
    @c_2("chatPin")
    val chatPin: Int,
    @c_2("city")
    val city: String,
    @c_2("country")
    val country: String,
    @c_2("gender")
    val gender: String,
    @c_2("grade")
    val grade: Int,
    @c_2("imageUrl")
    val imageUrl: String,
    @c_2("isCert")
    val isCert: Boolean,
    @c_2("isPublisher")
    val isPublisher: Boolean,
    @c_2("isReward")
    val isReward: Boolean,
    @c_2("isWithdraw")
    val isWithdraw: Boolean,
    @c_2("lang")
    val lang: String,
    @c_2("nickname")
    val nickname: String,
    @c_2("pin")
    val pin: Int,
    @c_2("preferences")
    val preferences: String,
    @c_2("province")
    val province: String,
    @c_2("ranking")
    val ranking: Int,
    @c_2("rankingView")
    val rankingView: Boolean,
    @c_2("selfie")
    val selfie: Boolean,
    @c_2("star")
    val star: Int,
    @c_2("statusMessage")
    val statusMessage: String?,
    @c_2("userId")
    val userId: String,
    @c_2("hasMissionEvent")
    val hasMissionEvent: Boolean,
    @c_2("hasReward")
    val hasReward: Boolean,
    @c_2("missionEvents")
    val missionEvent: MissionEvent,
    @c_2("inviteLink")
    val inviteLink: String?,
    @c_2("giftShopLink")
    val giftShopLink: String?,
    @c_2("appsflyerEventPush")
    var appsFlyerEventPush: AppsFlyerEventPush?,
    @c_2("mtl")
    var mtl: Boolean,
    @c_2("cateList")
    var cateList: List<CateListResponseItem>,
    @c_2("pushType")
    var pushType: Int,
    @c_2("marketingAgreement")
    var marketingAgreement: Boolean,
    @c_2("attendancePinLink")
    var attendancePinLink: String?,
    @c_2("countryOpen")
    var countryOpen: Boolean,
    var freePass: FreePassResponse?,
    var feedbackGrade: FeedBackGradeResponse?,
    var chatImageMoreView: Int,
    @c_2("pinSetting")
    var pinSetting: PinSetting?,
    @c_2("realAuth")
    var realAuth: RealAuthResponse?,
    @c_2("isCelebrity")
    var isCelebrity: Boolean,
) {
    // bgImages holds the background images as a JSON array string
    fun mapFromBackground(): JSONArray {
        // A new JSONArray is parsed on every call, so a caller that reads it often should keep the
        // result. A string that is not a JSON array makes the constructor throw JSONException.
        return JSONArray(bgImages)
    }
}
