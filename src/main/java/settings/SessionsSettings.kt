package settings

import kotlin.time.Duration

/** How long the app may stay in the background before SessionManager starts a new session. */
fun interface SessionsSettings {
  fun sessionTimeout(): Duration
}
