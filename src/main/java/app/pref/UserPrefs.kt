/*
 * Keeps the signed-in user's values in the default "reign_sharedPreferences" file: token, id,
 * image URL, password, gender and review flags, balance counters, and Gson copies of UserModel and
 * MyData. String getters return "" instead of null. The object getters return null until something
 * is saved, and assigning null to them writes nothing, so the old object stays.
 */
package app.pref

import android.content.Context
import com.weltalio.model.MyData
import com.google.gson.Gson
import kr.co.weltalio.amasia.model.UserModel

class UserPrefs(context: Context) : PrefsBase(context) {

    var authToken
        get() = getPrefString("authToken", "") ?: ""
        set(value) {
            putValue("authToken", value)
        }

    /** "F" or "M" */
    val gender: String
        get() = if (isUserGenderIsFemale) "F" else "M"

    /**
     * An absent key reads false, so gender reports "M" until this flag is stored.
     */
    var isUserGenderIsFemale
        get() = getPrefBoolean("userGenderIsFemale")
        set(value) {
            putValue("userGenderIsFemale", value)
        }

    var hasChatroomGovToast
        get() = getPrefBoolean("hasChatroomGovToast")
        set(value) {
            putValue("hasChatroomGovToast", value)
        }

    var userId
        get() = getPrefString("userId", "") ?: ""
        set(value) {
            putValue("userId", value)
        }

    var userMainImgUrl
        get() = getPrefString("userMainImgUrl", "") ?: ""
        set(value) {
            putValue("userMainImgUrl", value)
        }

    var user: UserModel?
        get() = preferences.run {
            val key = "reign_default_key${UserModel::class.java.simpleName}"
            getString(key, null)?.let { json -> Gson().fromJson(json, UserModel::class.java) }
        }
        set(user) {
            saveObject(user)
        }

    var myData
        get() = preferences.run {
            // Builds the same key that saveObject uses for MyData, by concatenation instead of a
            // template.
            val key = "reign_default_key" + MyData::class.java.simpleName
            getString(key, null)?.let { json -> Gson().fromJson(json, MyData::class.java) }
        }
        set(value) {
            saveObject(value)
        }

    /** [myData]の保存時間 */
    var myDataSaveTime
        get() = getPrefLong("my_data_save_time")
        set(value) {
            putValue("my_data_save_time", value)
        }

    /**
     * @return pin(포인트) 금액
     */
    var userPinCount: Int
        get() = getPrefInt("userPinCount", -1)
        set(userPinCount) {
            putValue("userPinCount", userPinCount)
        }

    var userPw: String
        get() = getPrefString("userPw", "") ?: ""
        set(value) {
            putValue("userPw", value)
        }

    var isReviewProgress
        get() = getPrefBoolean("isReviewProgress")
        set(value) {
            putValue("isReviewProgress", value)
        }

    /**
     * @return star(스타) 금액
     */
    var userStarCount: Int
        get() = getPrefInt("userStarCount", -1)
        set(userStarCount) {
            putValue("userStarCount", userStarCount)
        }

}
