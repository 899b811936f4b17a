package session

import kotlin.time.Duration

/** The clock that SessionManager measures time in the background with (SystemTimeProvider on a device). */
interface TimeProvider {
  fun elapsedRealtimeMillis(): Duration

  fun currentTimeMicros(): Long
}
