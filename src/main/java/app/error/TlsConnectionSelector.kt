/*
 * Walks an ordered list of connection specs across repeated TLS attempts. Each
 * configureSecureSocket call applies the next spec compatible with the socket and notes whether a
 * later one remains. isRecoverable, called on failure, switches later attempts to fallback mode
 * and reports whether retrying is worthwhile.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.error

import okhttp3.ConnectionSpec
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ProtocolException
import java.net.UnknownServiceException
import java.security.cert.CertificateException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket

internal class TlsConnectionSelector(private val connectionSpecs: List<ConnectionSpec>) {

    private var nextIndex = 0
    private var fallbackPossible = false
    private var fallback = false

    private fun hasCompatibleSpecFrom(socket: SSLSocket): Boolean {
        for (i in nextIndex until connectionSpecs.size) {
            if (connectionSpecs[i].isCompatible(socket)) {
                return true
            }
        }
        return false
    }

    fun configureSecureSocket(sslSocket: SSLSocket): ConnectionSpec {

        var tlsConfiguration: ConnectionSpec? = null
        for (i in nextIndex until connectionSpecs.size) {
            val connectionSpec = connectionSpecs[i]
            if (connectionSpec.isCompatible(sslSocket)) {
                tlsConfiguration = connectionSpec
                nextIndex = i + 1
                break
            }
        }
        if (tlsConfiguration != null) {
            // This is checked after nextIndex advances, so only later specs count: with compatible
            // specs A and B, the first call picks A and sets true, and the second picks B and sets
            // false.
            fallbackPossible = hasCompatibleSpecFrom(sslSocket)
            tlsConfiguration.apply(sslSocket, fallback)

        } else {
            throw UnknownServiceException(
                "Unable to find acceptable protocols. isFallback=" + fallback + ", modes=" + connectionSpecs + ", supported protocols=" + sslSocket.enabledProtocols!!.contentToString()
            )
        }
        return tlsConfiguration
    }

    fun isRecoverable(e: IOException): Boolean {
        // Set even when returning false, so the next configure call applies its spec in fallback
        // mode.
        fallback = true

        // Only SSLException failures qualify, excluding protocol, interrupt, unverified-peer and
        // certificate-caused handshake errors.
        return fallbackPossible && (e !is ProtocolException) && (e !is InterruptedIOException) && ((e !is SSLHandshakeException) || (e.cause !is CertificateException)) && (e !is SSLPeerUnverifiedException) && (e is SSLException)
    }
}
