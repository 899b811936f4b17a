/*
 * Builds JSON payloads for chat and publisher-room events and sends them as named requests through
 * a shared SocketClient. Every payload starts from buildBaseJson, which adds platform, version,
 * attribution, virtual-device and device fields, and then each method adds its own event keys. The
 * join, leave and publisher methods first check whether the socket is connected. When it is not,
 * they register a listener that sends the same prepared payload from onConnected; the message
 * senders call request directly. joinChannel or joinSecretChannel records the channel and peer ids
 * that later message senders read, so a join has to come before them.
 */
package app.messaging

import com.appsflyer.AppsFlyerLib
import com.weltalio.GlobalApplication
import app.config.AppInfo
import app.log.DebugLogger
import org.json.JSONObject
import app.pref.UserPrefs
import session.AppSession
import io.socket.client.Socket

/**
 * Keeps the ids of the last joined channel between calls. Its own onConnected does nothing, so all
 * sending after a reconnect goes through the anonymous listeners added inside each method.
 */
class ChatEventSender(
    private val appSocket: SocketClient,
    private val userPref: UserPrefs,
    private val deviceId: String
) : SocketClient.SocketListener {

    // region Properties

    private var channelId = ""
    /**
     * channelId and receiverId are written only by the two join methods. sendChangeChatPin,
     * sendExpiredMessage, sendGift, sendImage, sendVoice and sendStar read both fields, while
     * sendEmoticon and sendText take channelId as a parameter but still read receiverId. Before
     * any join, both keep their initial values.
     */
    private var receiverId = ""

    // endregion

    // region Internal Helper

    private fun buildBaseJson(): JSONObject {
        // A fresh object is built on each call, so keys added for one event never carry over into
        // another event's payload.
        val json = JSONObject()
        json.put("platform", AppInfo.platform)
        json.put("app_version", "576")
        // The attribution id is looked up on every build, using the application context.
        json.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(GlobalApplication.context))
        // The non-null assertion throws if the os.arch property is absent, and every send method
        // starts here.
        val arch = System.getProperty("os.arch")!!
        // The device is flagged as virtual when the architecture string contains x86 or i686:
        // "x86_64" gives "true" and "aarch64" gives "false". The flag is sent as a string, not a
        // boolean.
        json.put("isVirtualDevice", (arch.contains("i686") || arch.contains("x86")).toString())
        json.put("deviceId", deviceId)
        return json
    }

    // Copy for logging with the auth token left out
    private fun redacted(json: JSONObject): JSONObject =
        JSONObject(json.toString()).apply { remove("token") }

    // endregion

    // region SocketListener Callback

    override fun onConnected(socket: Socket) {
    }

    // endregion

    // region Public API

    fun joinChannel(channelId: String, receiverId: String, defaultPin: Int) {
        // Both ids are stored before anything is sent, so later message senders address this
        // channel and peer even while the join itself waits for a connection.
        this.channelId = channelId
        this.receiverId = receiverId
        val json = buildBaseJson()
        json.put("channelId", channelId)
        json.put("userId", userPref.userId)
        // The male and female slots depend on the local user's gender. A female user F1 joining
        // with receiver M1 sends maleId M1 and femaleId F1, and a male user M1 joining with
        // receiver F1 gives the same pair.
        json.put("maleId", if (userPref.isUserGenderIsFemale) receiverId else userPref.userId)
        json.put("femaleId", if (userPref.isUserGenderIsFemale) userPref.userId else receiverId)
        // The auth token travels in the join payload, which is why both log calls below log
        // redacted copies.
        json.put("token", userPref.authToken)
        json.put("defaultPin", defaultPin)
        // isSecret is the only payload field that differs from joinSecretChannel, and both methods
        // use the chat_join event.
        json.put("isSecret", false)
        DebugLogger.instance.logFunction(
            ChatEventSender::class.java.name,
            "join",
            "isConnected : ${appSocket.isConnected}"
        )
        // When connected, the payload is sent at once. Otherwise the listener is added before
        // connect(), so its onConnected callback can send the prepared payload once the socket is
        // up.
        if (appSocket.isConnected) {
            appSocket.request("chat_join", json)
            // redacted re-parses the payload into a new object, so removing the token for the log
            // leaves json itself unchanged.
            DebugLogger.instance.logJson(ChatEventSender::class.java.simpleName, "join", redacted(json))
        } else {
            appSocket.addListener(object : SocketClient.SocketListener {
                override fun onConnected(socket: Socket) {
                    // The closure captures json as it was built at call time, so a later join with
                    // other ids does not change what this deferred request sends.
                    appSocket.request("chat_join", json)
                    DebugLogger.instance.logJson(
                        this@ChatEventSender::class.java.simpleName,
                        "join-reconnect",
                        redacted(json)
                    )
                }
            })
            appSocket.connect()
        }
    }

    /**
     * Leaving does not clear the stored channelId or receiverId, so message senders still target
     * the last joined channel afterwards.
     */
    fun leaveChannel(channelId: String) {
        val json = buildBaseJson()
        json.put("channelId", channelId)
        json.put("userId", userPref.userId)
        DebugLogger.instance.logFunction(
            ChatEventSender::class.java.name,
            "leave",
            "isConnected : ${appSocket.isConnected}"
        )
        if (appSocket.isConnected) {
            // Uses the chatRoomLeave event name and logs the payload as it is, since it carries no
            // token.
            appSocket.request("chatRoomLeave", json)
            DebugLogger.instance.logJson(ChatEventSender::class.java.simpleName, "leave", json)
        } else {
            appSocket.connect()
            appSocket.addListener(object : SocketClient.SocketListener {
                override fun onConnected(socket: Socket) {
                    appSocket.request("chatRoomLeave", json)
                    DebugLogger.instance.logJson(
                        this@ChatEventSender::class.java.simpleName,
                        "leave-reconnect",
                        json
                    )
                }
            })
        }
    }

    /**
     * Publisher room ids are the publisher id with a _room suffix, so "p42" becomes "p42_room".
     * leavePublisherRoom builds the id with the same rule, and the two must stay in step for a
     * leave to match a join.
     */
    fun joinPublisherRoom(publisherId: String) {
        val json = buildBaseJson()
        json.put("roomId", "${publisherId}_room")
        DebugLogger.instance.logFunction(
            ChatEventSender::class.java.name,
            "publisherJoin",
            "isConnected : ${appSocket.isConnected}"
        )
        if (appSocket.isConnected) {
            appSocket.request("publisher_post_join", json)
            DebugLogger.instance.logJson(ChatEventSender::class.java.simpleName, "publisherJoin", json)
        } else {
            appSocket.addListener(object : SocketClient.SocketListener {
                override fun onConnected(socket: Socket) {
                    appSocket.request("publisher_post_join", json)
                    DebugLogger.instance.logJson(
                        this@ChatEventSender::class.java.simpleName,
                        "publisherJoin-reconnect",
                        json
                    )
                }
            })
            appSocket.connect()
        }
    }

    fun leavePublisherRoom(publisherId: String) {
        val json = buildBaseJson()
        json.put("roomId", "${publisherId}_room")
        DebugLogger.instance.logFunction(
            ChatEventSender::class.java.name,
            "publisherLeave",
            "isConnected : ${appSocket.isConnected}"
        )
        if (appSocket.isConnected) {
            appSocket.request("publisher_post_leave", json)
            DebugLogger.instance.logJson(ChatEventSender::class.java.simpleName, "publisherLeave", json)
        } else {
            appSocket.addListener(object : SocketClient.SocketListener {
                override fun onConnected(socket: Socket) {
                    appSocket.request("publisher_post_leave", json)
                    DebugLogger.instance.logJson(
                        this@ChatEventSender::class.java.simpleName,
                        "publisherLeave-reconnect",
                        json
                    )
                }
            })
            appSocket.connect()
        }
    }

    /**
     * Uses the userId argument rather than the stored preferences, and the payload names no room
     * or channel.
     */
    fun sendPublisherText(message: String, type: String, userId: String) {
        val json = buildBaseJson()
        json.put("userId", userId)
        json.put("message", message)
        json.put("type", type)
        DebugLogger.instance.logFunction(
            ChatEventSender::class.java.name,
            "publisherSendText",
            "isConnected : ${appSocket.isConnected}"
        )
        if (appSocket.isConnected) {
            appSocket.request("publisher_post", json)
            DebugLogger.instance.logJson(ChatEventSender::class.java.simpleName, "publisherSendText", json)
        } else {
            appSocket.addListener(object : SocketClient.SocketListener {
                override fun onConnected(socket: Socket) {
                    appSocket.request("publisher_post", json)
                    DebugLogger.instance.logJson(
                        this@ChatEventSender::class.java.simpleName,
                        "publisherSendText-reconnect",
                        json
                    )
                }
            })
            appSocket.connect()
        }
    }

    /**
     * Sends the same payload and event as joinChannel except that isSecret is true, and it also
     * overwrites the stored channel and peer ids.
     */
    fun joinSecretChannel(channelId: String, receiverId: String, defaultPin: Int) {
        this.channelId = channelId
        this.receiverId = receiverId
        val json = buildBaseJson()
        json.put("channelId", channelId)
        json.put("userId", userPref.userId)
        json.put("maleId", if (userPref.isUserGenderIsFemale) receiverId else userPref.userId)
        json.put("femaleId", if (userPref.isUserGenderIsFemale) userPref.userId else receiverId)
        json.put("token", userPref.authToken)
        json.put("defaultPin", defaultPin)
        json.put("isSecret", true)
        DebugLogger.instance.logFunction(
            ChatEventSender::class.java.name,
            "secretJoin",
            "isConnected : ${appSocket.isConnected}"
        )
        if (appSocket.isConnected) {
            appSocket.request("chat_join", json)
            DebugLogger.instance.logJson(ChatEventSender::class.java.simpleName, "secretJoin", redacted(json))
        } else {
            appSocket.addListener(object : SocketClient.SocketListener {
                override fun onConnected(socket: Socket) {
                    appSocket.request("chat_join", json)
                    DebugLogger.instance.logJson(
                        this@ChatEventSender::class.java.simpleName,
                        "secretJoin-reconnect",
                        redacted(json)
                    )
                }
            })
            appSocket.connect()
        }
    }

    /**
     * receiverId and channelId come from the fields set by a join, and the request is sent at once
     * without checking the connection.
     */
    fun sendChangeChatPin(messageType: Int, pin: Int) {
        val sentTime = System.currentTimeMillis()
        val json = buildBaseJson()
        // messageType is sent as its decimal string, so 3 becomes "3", while pin stays numeric.
        json.put("message", messageType.toString())
        json.put("type", "system_pin")
        json.put("token", userPref.authToken)
        json.put("senderId", userPref.userId)
        json.put("receiverId", receiverId)
        json.put("channelId", channelId)
        json.put("gender", userPref.gender)
        json.put("sentTime", sentTime)
        json.put("nickname", userPref.user?.nickname)
        json.put("pin", pin)
        // The log tag here is the JSONObject class name, not this class's name.
        DebugLogger.instance.logJson(json.javaClass.simpleName, "sendChangeChatPin", redacted(json))
        appSocket.request("chat_message", json)
    }

    /**
     * This method and sendText are the only chat_message senders that also attach the session
     * deviceToken.
     */
    fun sendEmoticon(channelId: String, code: String, pin: Int, hasFirstCoupon: Boolean) {
        val sentTime = System.currentTimeMillis()
        val json = buildBaseJson()
        json.put("message", code)
        json.put("type", "emoticon")
        json.put("token", userPref.authToken)
        json.put("deviceToken", AppSession.getInstance().deviceToken)
        json.put("senderId", userPref.userId)
        json.put("receiverId", receiverId)
        json.put("channelId", channelId)
        json.put("gender", userPref.gender)
        json.put("sentTime", sentTime)
        json.put("nickname", userPref.user?.nickname)
        json.put("pin", pin)
        // hasFirstCoupon is sent as 1 or 0 rather than a boolean, as it is in sendGift, sendImage,
        // sendVoice, sendStar and sendText.
        json.put("hasFirstCoupon", if (hasFirstCoupon) 1 else 0)
        DebugLogger.instance.logJson(json.javaClass.simpleName, "sendEmoticon", redacted(json))
        appSocket.request("chat_message", json)
    }

    /**
     * Reports an expired message over chat_system with the roles swapped: the stored peer is the
     * senderId and the local user is the receiverId. No token is included, so the payload is
     * logged without redaction.
     */
    fun sendExpiredMessage(messageId: String) {
        System.currentTimeMillis()
        val json = buildBaseJson()
        json.put("message", messageId)
        json.put("type", "system_expired")
        json.put("senderId", receiverId)
        json.put("receiverId", userPref.userId)
        json.put("channelId", channelId)
        DebugLogger.instance.logJson(json.javaClass.simpleName, "sendExpiredMessage", json)
        appSocket.request("chat_system", json)
    }

    fun sendGift(pin: Int, giftJson: String, hasFirstCoupon: Boolean) {
        val sentTime = System.currentTimeMillis()
        val json = buildBaseJson()
        // giftJson is put as a string value, so it goes out as an escaped string inside message
        // rather than as a nested object; sendImage and sendVoice do the same.
        json.put("message", giftJson)
        json.put("type", "gift")
        json.put("token", userPref.authToken)
        json.put("senderId", userPref.userId)
        json.put("receiverId", receiverId)
        json.put("channelId", channelId)
        json.put("gender", userPref.gender)
        json.put("sentTime", sentTime)
        json.put("nickname", userPref.user?.nickname)
        json.put("pin", pin)
        json.put("hasFirstCoupon", if (hasFirstCoupon) 1 else 0)
        DebugLogger.instance.logJson(json.javaClass.simpleName, "sendGift", redacted(json))
        appSocket.request("chat_message", json)
    }

    fun sendImage(pin: Int, imageJson: String, hasFirstCoupon: Boolean) {
        val sentTime = System.currentTimeMillis()
        val json = buildBaseJson()
        json.put("message", imageJson)
        json.put("type", "photo")
        json.put("token", userPref.authToken)
        json.put("senderId", userPref.userId)
        json.put("receiverId", receiverId)
        json.put("channelId", channelId)
        json.put("gender", userPref.gender)
        json.put("sentTime", sentTime)
        json.put("nickname", userPref.user?.nickname)
        json.put("pin", pin)
        json.put("hasFirstCoupon", if (hasFirstCoupon) 1 else 0)
        DebugLogger.instance.logJson(json.javaClass.simpleName, "sendImage", redacted(json))
        appSocket.request("chat_message", json)
    }

    fun sendVoice(pin: Int, voiceJson: String, hasFirstCoupon: Boolean) {
        val sentTime = System.currentTimeMillis()
        val json = buildBaseJson()
        json.put("message", voiceJson)
        json.put("type", "voice")
        json.put("token", userPref.authToken)
        json.put("senderId", userPref.userId)
        json.put("receiverId", receiverId)
        json.put("channelId", channelId)
        json.put("gender", userPref.gender)
        json.put("sentTime", sentTime)
        json.put("nickname", userPref.user?.nickname)
        json.put("pin", pin)
        json.put("hasFirstCoupon", if (hasFirstCoupon) 1 else 0)
        // The log label sendRecordedVoiceMessage differs from the method name, so log searches
        // need that label.
        DebugLogger.instance.logJson(json.javaClass.simpleName, "sendRecordedVoiceMessage", redacted(json))
        appSocket.request("chat_message", json)
    }

    fun sendStar(starMessage: Int, pin: Int, hasFirstCoupon: Boolean) {
        val sentTime = System.currentTimeMillis()
        val json = buildBaseJson()
        // starMessage is turned into a string, as messageType is in sendChangeChatPin.
        json.put("message", starMessage.toString())
        json.put("type", "system_star")
        json.put("token", userPref.authToken)
        json.put("senderId", userPref.userId)
        json.put("receiverId", receiverId)
        json.put("channelId", channelId)
        json.put("gender", userPref.gender)
        json.put("sentTime", sentTime)
        json.put("nickname", userPref.user?.nickname)
        json.put("pin", pin)
        json.put("hasFirstCoupon", if (hasFirstCoupon) 1 else 0)
        DebugLogger.instance.logJson(json.javaClass.simpleName, "sendStar", redacted(json))
        appSocket.request("chat_message", json)
    }

    /**
     * channelId comes from the argument, but receiverId still comes from the last join.
     */
    fun sendText(channelId: String, message: String, pin: Int, isBlocked: Boolean, hasFirstCoupon: Boolean) {
        val sentTime = System.currentTimeMillis()
        val json = buildBaseJson()
        json.put("message", message)
        json.put("type", "text")
        json.put("token", userPref.authToken)
        json.put("deviceToken", AppSession.getInstance().deviceToken)
        json.put("senderId", userPref.userId)
        json.put("receiverId", receiverId)
        json.put("channelId", channelId)
        json.put("gender", userPref.gender)
        json.put("sentTime", sentTime)
        json.put("hasFirstCoupon", if (hasFirstCoupon) 1 else 0)
        // Users listed in the session's pinFreeUserIds always send pin 0, whatever pin is passed.
        // For example, pin 5 from a listed user goes out as 0, and from anyone else as 5.
        if (!AppSession.getInstance().pinFreeUserIds.contains(userPref.userId)) {
            json.put("pin", pin)
        } else {
            json.put("pin", 0)
        }
        json.put("nickname", userPref.user?.nickname)
        // The isBlocked key is added only when it is true, so a message that is not blocked omits
        // the key instead of sending false.
        if (isBlocked) {
            json.put("isBlocked", true)
        }
        DebugLogger.instance.logJson(json.javaClass.simpleName, "sendText", redacted(json))
        appSocket.request("chat_message", json)
    }

    // endregion
}
