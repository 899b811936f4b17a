package app.log

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.model.ScreenName
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports which screen is shown. Each view is written to the log and, once [init] has been given
 * a context, sent to Firebase Analytics as a screen_view event named after the screen.
 */
object ScreenTracker {

    @JvmField
    val instance: ScreenTracker = this

    private var analytics: FirebaseAnalytics? = null

    var lastScreen: ScreenName? = null
        private set

    fun init(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context.applicationContext)
    }

    fun logScreenView(screen: ScreenName) {
        lastScreen = screen
        Log.d("ScreenTracker", screen.name)
        analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.name)
        })
    }
}
