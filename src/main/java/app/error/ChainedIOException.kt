/*
 * Wraps a first IOException in an unchecked exception, attaches each later IOException to it as
 * suppressed, and keeps the newest one for lastException.
 */
package app.error

import java.io.IOException

class ChainedIOException(firstConnectException: IOException) : RuntimeException(firstConnectException) {
    val firstException: IOException = firstConnectException
    private lateinit var _lastException: IOException

    val lastException: IOException
        get() = if (!::_lastException.isInitialized) {
            firstException // addException has not been called yet
        } else {
            _lastException
        }

    fun addException(e: IOException) {
        // Later failures hang off the first exception, so its printed stack trace lists them all.
        firstException.addSuppressed(e)
        _lastException = e
    }
}
