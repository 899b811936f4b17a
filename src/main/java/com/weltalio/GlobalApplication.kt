package com.weltalio

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import anr.AnrReportUploader
import app.di.AppModule
import app.di.ChatEventListener
import app.di.PrefsModule
import app.guard.CrashGuard
import com.google.firebase.FirebaseApp
import com.weltalio.ui.activity.SplashActivity
import kr.co.weltalio.amasia.model.UserModel
import kr.co.weltalio.amasia.util.AmasiaPreferences
import r0.AppContext
import session.AppSession
import kotlin.system.exitProcess

/**
 * The application: builds the dependency wiring from AppModule and PrefsModule, keeps the activity
 * in front, and restarts the app from its launcher when the session ends.
 */
class GlobalApplication : Application() {

    lateinit var appComponent: ChatEventListener
        private set

    /** The same component, under the names its callers use. */
    fun appComponent(): ChatEventListener = appComponent

    fun getComponent(): ChatEventListener = appComponent

    val injector: ChatEventListener
        get() = appComponent

    val chatEventListener: ChatEventListener
        get() = appComponent

    override fun onCreate() {
        super.onCreate()
        current = this
        appHolder.application = this
        AmasiaPreferences.getInstance().initialize(this)
        // FirebaseInitProvider does this on a device before onCreate; a host that starts no
        // providers gets it here (a second call is a no-op).
        FirebaseApp.initializeApp(this)
        appComponent = ChatEventListener(AppModule(this), PrefsModule())
        // The crash and ANR reports: caught crashes are kept, and ANRs are watched for and uploaded.
        AppContext.initialize(this)
        CrashGuard.enable()
        AnrReportUploader.start()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
            }
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) {
                startedActivities--
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) {
                if (currentActivity === activity) currentActivity = null
            }
        })
    }

    /** Holds the application for code that runs without a Context of its own. */
    class AppHolder {
        var application: GlobalApplication? = null
    }

    companion object {
        private var current: GlobalApplication? = null
        private var currentActivity: Activity? = null
        private var startedActivities = 0

        /** The signed-in user, or null when nobody is signed in. */
        fun currentUser(): UserModel? = AppSession.getInstance().user

        /** True while one of the app's activities is on screen. */
        fun isForeground(): Boolean = startedActivities > 0

        @JvmField
        val appHolder = AppHolder()

        /** Set when the app must start again from the launcher the next time the main screen resumes. */
        @JvmField
        var pendingRestart = false

        /** Set when the main screen must be rebuilt the next time it resumes. */
        @JvmField
        var pendingReload = false

        @JvmStatic
        fun getInstance(): GlobalApplication? = current

        val instance: GlobalApplication?
            @JvmName("instanceOrNull") get() = current

        @JvmStatic
        fun instance(): GlobalApplication = current!!

        val context: Context
            get() = current!!

        @JvmStatic
        fun context(): Context = current!!

        @JvmStatic
        fun application(): Application? = current

        @JvmStatic
        fun setCurrentActivity(activity: Activity?) {
            currentActivity = activity
        }

        /** Starts the app again from the launcher, with a new task. */
        @JvmStatic
        fun restart() {
            val app = current ?: return
            app.startActivity(
                Intent(app, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }

        /** Rebuilds the activity in front. */
        @JvmStatic
        fun reload() {
            currentActivity?.recreate()
        }

        /** Closes every activity of the task and ends the process. */
        @JvmStatic
        fun exitApp() {
            currentActivity?.finishAffinity()
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }

        /** Another device logged in to this account: the saved login is dropped and the app starts again. */
        fun handleDuplicateLogin() {
            AppSession.getInstance().user = null
            AmasiaPreferences.getInstance().reset()
            restart()
        }

        /** The account was suspended: the app starts again, and the login reports the suspension. */
        fun handleSuspended() {
            restart()
        }

        /** Starts what the session kept for later (an Intent) from the activity in front. */
        fun processPendingData() {
            val session = AppSession.getInstance()
            val data = session.pendingData
            session.pendingData = null
            val activity = currentActivity
            if (data is Intent && activity != null) {
                activity.runOnUiThread { activity.startActivity(data) }
            }
        }
    }
}
