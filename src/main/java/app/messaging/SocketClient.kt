/*
 * Wraps a Socket.IO client socket. The constructor registers handlers for lifecycle and server
 * events, and the socket opens only when connect() is called. Both connect and reconnect pass the
 * socket to every SocketListener. Duplicate-login and suspension events are checked against the
 * current user before calling application-wide handlers. Publisher posts update the subscription's
 * last message and the chat list. close() disconnects and removes every handler, so the instance
 * receives no events after it.
 */
package app.messaging

import app.log.DebugLogger
import app.pref.AppPrefs
import app.pref.UserPrefs
import com.weltalio.GlobalApplication
import io.socket.client.Socket
import kr.co.weltalio.amasia.common.publish.SubscriptionManager
import kr.co.weltalio.amasia.main.chatlist.ChatListManager
import org.json.JSONObject

/**
 * 소켓 연결 관리 및 이벤트 수신 핸들러.
 */
class SocketClient(
    private val socket: Socket,
    private val userPref: UserPrefs,
    private val appPref: AppPrefs
) {
    interface SocketListener {
        fun onConnected(socket: Socket)
    }

    /**
     * There is no remove method, so listeners stay for the life of this object.
     */
    private var listeners = mutableListOf<SocketListener>()

    /**
     * Handlers are registered before connect(), so no early event is missed.
     */
    init {
        socket.on("connect") { onConnect(it) }
        socket.on("reconnect") { onReconnect(it) }
        socket.on("disconnect") { onDisconnect(it) }
        socket.on("connect_error") { onConnectError(it) }
        socket.on("connect_timeout") { onConnectTimeout(it) }
        socket.on("error") { onError(it) }
        socket.on("login_check") { onLoginCheck(it) }
        socket.on("suspended") { onSuspended(it) }
        // Publisher 이벤트 핸들러 등록
        socket.on("publisher_post") { onPublisherPost(it) }
    }

    /**
     * os holds the event arguments and is unused here.
     */
    private fun onConnect(os: Array<Any>) {
        DebugLogger.instance.logFunction(
            javaClass.simpleName,
            "onConnect",
            "소켓 연결 완료 - ${listeners.size}"
        )
        for (listener in listeners) listener.onConnected(socket)
    }

    /**
     * Publisher 포스트 이벤트 핸들러.
     * 구독한 퍼블리셔의 새 포스트 수신 시 마지막 메시지와 채팅 목록 갱신.
     */
    private fun onPublisherPost(os: Array<Any>) {
        // Expects the server to send one JSON object as the first argument.
        val json = os[0] as JSONObject
        try {
            val publisherId = json.getString("userId")
            val message = json.getString("message")
            val type = json.getString("type")
            // All four fields are read before any update, so a missing field ends the handler with
            // nothing changed.
            val createdTime = json.getString("createdTime")
            
            // SubscriptionManager 갱신
            val sub = SubscriptionManager.getInstance().findSubscribe(publisherId)
            // Stores the post as the publisher's last message, and then the chat list entry for
            // that publisher is refreshed.
            sub.publisher.setLastMsg(message, type, createdTime)

            // 채팅 목록 갱신
            ChatListManager.getInstance().updateChat(publisherId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onReconnect(os: Array<Any>) {
        DebugLogger.instance.logFunction(
            javaClass.simpleName,
            "onConnect",
            "소켓 재 연결 - ${listeners.size}"
        )
        // Same notification as onConnect, so each listener's onConnected runs again after every
        // reconnect.
        for (listener in listeners) listener.onConnected(socket)
    }

    /**
     * The disconnect and error handlers only log and change no state here.
     */
    private fun onDisconnect(os: Array<Any>) {
        DebugLogger.instance.logFunction(javaClass.simpleName, "onDisconnect", "소켓 연결종료")
    }

    private fun onConnectError(os: Array<Any>) {
        DebugLogger.instance.logFunction(javaClass.simpleName, "onDisconnect", "소켓 연결 오류")
    }

    private fun onConnectTimeout(os: Array<Any>) {
        DebugLogger.instance.logFunction(
            javaClass.simpleName,
            "onDisconnect",
            "소켓 연결 오류 - 타임아웃"
        )
    }

    private fun onError(os: Array<Any>) {
        DebugLogger.instance.logFunction(
            javaClass.simpleName,
            "onDisconnect",
            "소켓 연결 오류 - 오류 " + os.size
        )
    }

    private fun onLoginCheck(os: Array<Any>) {
        val json = os[0] as JSONObject
        DebugLogger.instance.logJson(javaClass.simpleName, "onLoginCheck", json)

        try {
            val userId = json.getString("userId")
            // A duplicate login means the same user id with a different device token. An event for
            // another user is ignored.
            if (userId == userPref.userId && json.getString("deviceToken") != appPref.deviceToken) {
                GlobalApplication.Companion.handleDuplicateLogin()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onSuspended(os: Array<Any>) {
        val json = os[0] as JSONObject
        DebugLogger.instance.logJson(javaClass.simpleName, "onSuspended", json)

        try {
            // Suspension applies only when the event names the current user.
            val userId = json.getString("userId")
            if (userId == userPref.userId) GlobalApplication.Companion.handleSuspended()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun addListener(listener: SocketListener) {
        listeners.add(listener)
    }

    fun connect() {
        socket.connect()
    }

    /**
     * off() with no arguments removes every handler from init, so a later connect() would deliver
     * no events to this object.
     */
    fun close() {
        socket.disconnect()
        socket.off()
    }

    val isConnected: Boolean
        get() = socket.connected()

    fun request(name: String, any: Any) {
        // Emits only while connected. Otherwise the request is logged and dropped, not queued.
        if (isConnected) {
            DebugLogger.instance.logFunction(
                SocketClient::class.java.simpleName,
                "request",
                "requestName : $name / emitData : $any"
            )
            socket.emit(name, any)
        } else {
            DebugLogger.instance.logFunction(
                SocketClient::class.java.simpleName,
                "request",
                "소켓 연결 안됨"
            )
        }
    }

}
