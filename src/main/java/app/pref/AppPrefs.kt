/*
 * Exposes the "reign_base" preferences file as typed properties for app-wide settings: server
 * addresses and keys, dialog flags, version and currency numbers, and two Gson-stored objects.
 * Each getter reads through PrefsBase and supplies a fallback when the key is absent. Each setter
 * writes through putValue or saveObject, which apply asynchronously. The companion flags are not
 * stored: they live in memory, are shared by every instance and return to their initial values
 * when the process restarts.
 */
package app.pref

import android.content.Context
import android.util.Base64
import com.weltalio.model.StartUp
import com.google.gson.Gson
import app.config.BuildConfigs
import kr.co.weltalio.amasia.model.response.HelloDetail

class AppPrefs(context: Context) : PrefsBase(context, "reign_base") {

    companion object {

        var refreshNeeded = true

        /** Raised when a block may have changed the block list, so it is loaded again. */
        var blockListChanged = false

        private var isActive = true
    }

    /**
     * With no stored key the fallback is the Base64 form of a built-in string; Base64.DEFAULT
     * wraps its output, so that fallback ends with a newline.
     */
    var accessKey: String
        get() = getPrefString("App_access_key")
                ?: Base64.encodeToString("ACCESS_KEY_PLACEHOLDER".toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        set(value) {
            putValue("App_access_key", value)
        }

    var amqpKey: String
        get() = getPrefString("App_amqp_key") ?: "AMQP_USER_PLACEHOLDER:AMQP_PASSWORD_PLACEHOLDER"
        set(value) {
            putValue("App_amqp_key", value)
        }

    var amqpUrl: String
        get() = getPrefString("App_amqp_url") ?: "api.service.example"
        set(value) {
            putValue("App_amqp_url", value)
        }

    /**
     * The fallback is chosen by BuildConfigs.isDevMode() on each read, so a stored value always
     * overrides the mode.
     */
    var baseUrl: String
        get() = getPrefString("App_baseUrl")
                ?: if (BuildConfigs.isDevMode()) "https://dev-apiv2.service.example" else "https://apiv2.service.example/"
        set(value) {
            putValue("App_baseUrl", value)
        }

    var canUseTranslateCache
        get() = getPrefBoolean("canUseTranslateCache", false)
        set(value) {
            putValue("canUseTranslateCache", value)
        }

    var chatServer
        get() = getPrefString("App_ChatServer") ?: ""
        set(value) {
            putValue("App_ChatServer", value)
        }

    /**
     * Reads 0 when never stored, because getPrefInt defaults to 0; latestVersion behaves the same
     * way.
     */
    var currency
        get() = getPrefInt("App_currency")
        set(value) {
            putValue("App_currency", value)
        }

    /**
     * getPrefString returns the stored value or the "" default, and the elvis only makes the
     * Kotlin type non-null.
     */
    var deviceToken: String
        get() = getPrefString("deviceToken", "") ?: ""
        set(value) {
            putValue("deviceToken", value)
        }

    /**
     * Reads the key that saveObject builds from the class's simple name. Malformed JSON makes Gson
     * throw out of this getter, and assigning null writes nothing, so the old object stays.
     */
    var helloDetail: HelloDetail?
        get() = preferences.run {
            val key = "reign_default_key${HelloDetail::class.java.simpleName}"
            getString(key, null)?.let { json -> Gson().fromJson(json, HelloDetail::class.java) }
        }
        set(hello) {
            saveObject(hello)
        }

    var latestVersion
        get() = getPrefInt("App_latest_version")
        set(value) {
            putValue("App_latest_version", value)
        }

    var neverShowSearchingPassDialog
        get() = getPrefBoolean("neverShowSearchingPassDialog")
        set(value) {
            putValue("neverShowSearchingPassDialog", value)
        }

    var oldBaseUrl: String
        get() = getPrefString("App_old_baseUrl")
                ?: if (BuildConfigs.isDevMode()) "https://api2.service.example:3000/" else "https://api.service.example:3000/"
        set(value) {
            putValue("App_old_baseUrl", value)
        }

    /**
     * Reads -1 when never stored, which keeps "no time recorded" apart from any real timestamp.
     */
    var lastSeenSearchingPassDialogTime
        get() = getPrefLong("lastSeenSearchingPassDialogTime", -1)
        set(value) {
            putValue("lastSeenSearchingPassDialogTime", value)
        }

    /**
     * This flag and the other show flags below read true until they are explicitly set to false.
     */
    var showChatNotice
        get() = getPrefBoolean("showChatNotice", true)
        set(value) {
            putValue("showChatNotice", value)
        }

    var showFirstMessageDialog
        get() = getPrefBoolean("showFirstMessageDialog", true)
        set(value) {
            putValue("showFirstMessageDialog", value)
        }

    var showPurchaseMoreProfileListDialog
        get() = getPrefBoolean("showPurchaseMoreProfileListDialog", true)
        set(value) {
            putValue("showPurchaseMoreProfileListDialog", value)
        }

    var showPurchaseUserMoreSearchDialog
        get() = getPrefBoolean("showPurchaseUserMoreSearchDialog", true)
        set(value) {
            putValue("showPurchaseUserMoreSearchDialog", value)
        }

    var showPurchaseUserSearchDialog
        get() = getPrefBoolean("showPurchaseUserSearchDialog", true)
        set(value) {
            putValue("showPurchaseUserSearchDialog", value)
        }

    /**
     * Uses the same key scheme and the same null rule as helloDetail.
     */
    var startUp: StartUp?
        get() = preferences.run {
            val key = "reign_default_key${StartUp::class.java.simpleName}"
            getString(key, null)?.let { json -> Gson().fromJson(json, StartUp::class.java) }
        }
        set(start) {
            saveObject(start)
        }

}
