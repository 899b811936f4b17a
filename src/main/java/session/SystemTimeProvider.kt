/*
 * Supplies the Android clocks to the session code: the time elapsed since boot as a Duration, and
 * wall-clock time in microseconds.
 */
package session

import android.os.SystemClock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

internal class SystemTimeProvider : TimeProvider {

  companion object {}

  override fun elapsedRealtimeMillis(): Duration {
    return SystemClock.elapsedRealtime().milliseconds
  }

  override fun currentTimeMicros(): Long {
    // 밀리초를 마이크로초로 변환
    return System.currentTimeMillis() * 1000L
  }
}
