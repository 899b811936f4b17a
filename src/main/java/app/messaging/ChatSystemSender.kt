/*
 * Sends small chat_system and login requests over the shared SocketClient. Each payload is built
 * by hand without ChatEventSender's base fields, and each is logged after its request.
 */
package app.messaging

import app.model.ChatType
import app.config.AppInfo
import app.log.DebugLogger
import org.json.JSONObject
import app.pref.UserPrefs
import session.AppSession

class ChatSystemSender(
    private val appSocket: SocketClient,
    private val userPref: UserPrefs
) {

    fun sendBackgroundColor(channelId: String, color: String, type: ChatType) {
        val json = JSONObject()
        json.put("message", color)
        // The caller's ChatType decides the type key through its code.
        json.put("type", type.code)
        json.put("channelId", channelId)
        appSocket.request("chat_system", json)
        DebugLogger.instance.logJson(ChatSystemSender::class.java.simpleName, "changeChatBackgroundColor", json)
    }

    fun sendSessionRefresh() {
        // Skips the login when the auth token is null or empty, so nothing is sent or logged in
        // that case.
        if (userPref.authToken.isNullOrEmpty()) return
        val json = JSONObject()
        json.put("userId", userPref.userId)
        json.put("deviceToken", AppSession.getInstance().deviceToken)
        json.put("platform", AppInfo.platform)
        appSocket.request("chatSocketLogin", json)
        DebugLogger.instance.logJson(ChatSystemSender::class.java.simpleName, "sessionRefresh", json)
    }

    /**
     * A female user F1 blocking M1 gives "M1_F1", and a male user M1 blocking F1 gives the same
     * id.
     */
    fun sendUserBlockState(blockUserId: String, isBlocked: Boolean) {
        // Channel ids are built as maleId_femaleId
        val channelId = if (userPref.isUserGenderIsFemale) {
            "${blockUserId}_${userPref.userId}"
        } else {
            "${userPref.userId}_${blockUserId}"
        }
        val json = JSONObject()
        // message is "true" or "false" as text. The blocked user is sent as senderId and the local
        // user as receiverId.
        json.put("message", isBlocked.toString())
        json.put("type", "system_blocked")
        json.put("senderId", blockUserId)
        json.put("receiverId", userPref.userId)
        json.put("channelId", channelId)
        appSocket.request("chat_system", json)
        DebugLogger.instance.logJson(ChatSystemSender::class.java.simpleName, "userBlockState", json)
    }
}
