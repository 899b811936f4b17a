/*
 * Polls the system every 500 ms on one background thread for processes in an error state, and
 * reports when this app's own uid is marked not responding. start schedules pollTask, which gets
 * the ActivityManager and passes it to reportAnrs. reportAnrs captures the main thread's stack and
 * sends it through AnrReport only when the stack differs from lastStack and
 * ReportStore.shouldReport agrees. Each entry point returns early once CrashGuard.isReported is
 * true for this class.
 */
package anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import app.guard.CrashGuard
import m1.AnrReport
import m1.ReportStore
import r0.AppContext
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object AnrMonitor {
    /**
     * Stack text of the last report sent. One long freeze seen on many polls yields one report
     * until the main thread's stack changes.
     */
    private var lastStack: String = ""
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Read once; only error entries carrying this uid are reported.
     */
    private val uid = Process.myUid()
    private val pollTask = Runnable { pollErrorState() }

    private fun pollErrorState() {
        if (CrashGuard.isReported(AnrMonitor::class.java)) {
            return
        }
        // The catch order matters: any Exception is dropped silently and polling goes on. Only
        // other Throwables, such as Errors, reach CrashGuard.
        try {
            val activityManager = AppContext.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            reportAnrs(activityManager)
        } catch (e: Exception) {
            
        } catch (t: Throwable) {
            CrashGuard.report(t, AnrMonitor::class.java)
        }
    }

    @JvmStatic
    fun start() {
        if (CrashGuard.isReported(AnrMonitor::class.java)) {
            return
        }
        try {
            // The first run is immediate. scheduleAtFixedRate would cancel later runs if one
            // threw, and pollErrorState catches every Throwable.
            executor.scheduleAtFixedRate(pollTask, 0L, 500, TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            CrashGuard.report(t, AnrMonitor::class.java)
        }
    }

    @JvmStatic
    fun reportAnrs(activityManager: ActivityManager?) {
        if (CrashGuard.isReported(AnrMonitor::class.java)) {
            return
        }
        try {
            if (activityManager == null) {
                return
            }

            // The platform returns null when no process is in an error state, so the poll ends
            // quietly.
            val processes = activityManager.getProcessesInErrorState() ?: return
            for (process in processes) {
                if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && 
                    process.uid == uid) {
                    
                    // The stack comes from the main looper's thread, which is the one that blocks
                    // in an ANR, not from the executor thread running this code.
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = ReportStore.stackOf(mainThread)
                    
                    // Example: a poll at 0 ms sends stack S; polls at 500 and 1000 ms see S again
                    // and send nothing. A new stack S2 sends a second report. shouldReport is
                    // consulted only when the stack differs.
                    if (stackTrace != lastStack && ReportStore.shouldReport(mainThread)) {
                        lastStack = stackTrace
                        AnrReport.AnrReportFactory.create(process.shortMsg, stackTrace).send()
                    }
                }
            }
        } catch (t: Throwable) {
            CrashGuard.report(t, AnrMonitor::class.java)
        }
    }
}
