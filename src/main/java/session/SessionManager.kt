/*
 * Starts a session when the manager is constructed, and again whenever an activity resumes after
 * the app was paused for longer than the configured timeout. The lifecycle callbacks only work
 * once they are registered with the Application. Each pause overwrites backgroundTime with the
 * elapsed-realtime clock, and each resume measures the time since then. A new session is generated
 * on the calling thread and handed to the listener in a coroutine on the background dispatcher.
 */
package session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import settings.SessionsSettings
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 앱이 백그라운드에 머문 시간이 세션 타임아웃을 넘으면 새 세션을 시작하는 클래스
 **/
class SessionManager(
  private val timeProvider: TimeProvider,
  private val backgroundDispatcher: CoroutineContext,
  private val sessionInitiateListener: SessionInitiateListener,
  private val sessionsSettings: SessionsSettings,
  private val sessionGenerator: SessionGenerator
) {

  private var backgroundTime = timeProvider.elapsedRealtimeMillis()

  init {
    initiateSession()
  }

  val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
      checkSessionTimeout()
    }
    override fun onActivityPaused(activity: Activity) = recordBackgroundTime()
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
  }

  private fun initiateSession() {
    val session = sessionGenerator.generate()
    CoroutineScope(backgroundDispatcher).launch {
      sessionInitiateListener.onSessionInitiate(session)
    }
  }

  fun recordBackgroundTime() {
    backgroundTime = timeProvider.elapsedRealtimeMillis()
  }

  fun checkSessionTimeout() {
    val sessionTime = timeProvider.elapsedRealtimeMillis() - backgroundTime
    // Only a gap strictly longer than the timeout starts a session. For example, with a 30-minute
    // timeout a 31-minute pause starts one, but a pause of exactly 30 minutes does not.
    if (sessionTime > sessionsSettings.sessionTimeout()) {
      initiateSession()
    }
  }
}
