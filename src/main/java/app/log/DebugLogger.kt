package app.log

import android.util.Log

/**
 * Debug trace of the app: one log line per call, "[method] message" under the caller's tag.
 * logFunction marks a step of a flow, logMessage a value seen on the way, logJson a payload.
 */
object DebugLogger {

    @JvmField
    val instance: DebugLogger = this

    private const val PREFIX = "AM/"

    fun logFunction(tag: String?, method: String?, message: String?) {
        Log.d(PREFIX + tag, "[$method] $message")
    }

    fun logMessage(tag: String?, method: String?, message: String?) {
        Log.d(PREFIX + tag, "[$method] $message")
    }

    fun logJson(tag: String?, method: String?, json: Any?) {
        Log.d(PREFIX + tag, "[$method] json: $json")
    }
}
