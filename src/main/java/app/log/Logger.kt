package app.log

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * App log. log() writes one line and returns it, so callers can keep it (the purchase flow stores
 * it with WriteLogUseCase). The tag may be a String, a Class (its simple name is used) or null.
 * report() also sends the throwable to Crashlytics when Firebase is set up.
 */
object Logger {

    private const val DEFAULT_TAG = "Amasia"

    private fun tagOf(tag: Any?): String = when (tag) {
        null -> DEFAULT_TAG
        is Class<*> -> tag.simpleName
        else -> tag.toString()
    }

    @JvmStatic
    fun log(tag: Any?, method: String?, message: Any?): String {
        val line = "[$method] $message"
        Log.i(tagOf(tag), line)
        return "${tagOf(tag)} $line"
    }

    @JvmStatic
    fun log(tag: Any?, message: Any?): String {
        Log.i(tagOf(tag), message.toString())
        return "${tagOf(tag)} $message"
    }

    @JvmStatic
    fun debug(tag: Any?, method: String?, message: Any?) {
        Log.d(tagOf(tag), "[$method] $message")
    }

    @JvmStatic
    fun d(throwable: Throwable) {
        Log.d(DEFAULT_TAG, throwable.toString(), throwable)
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        Log.e(DEFAULT_TAG, throwable.toString(), throwable)
    }

    @JvmStatic
    fun error(throwable: Throwable) {
        Log.e(DEFAULT_TAG, throwable.toString(), throwable)
    }

    @JvmStatic
    fun report(throwable: Throwable) {
        Log.e(DEFAULT_TAG, throwable.toString(), throwable)
        runCatching { FirebaseCrashlytics.getInstance().recordException(throwable) }
    }
}
