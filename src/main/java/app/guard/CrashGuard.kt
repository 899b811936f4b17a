/*
 * Collects reported throwables once enable() has run, and until then report returns at once.
 * report stores the given object in a weak set, logs through CrashLog and AnrReport when
 * AppContext allows, then calls postCrash. postCrash queues a main-thread Runnable only while
 * isEnabled() is true; that Runnable wraps the throwable and sends it back through report.
 */
package app.guard

import android.os.Handler
import android.os.Looper
import m1.AnrReport
import m1.CrashLog
import r0.AppContext
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    /**
     * Weakly keyed, so an entry disappears once its object is garbage collected.
     */
    private val reportedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    private var enabled = false
    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun report(e: Throwable?, o: Any) {
        if (enabled) {
            reportedObjects.add(o)
            if(AppContext.isReportingEnabled()) {
                CrashLog.record(e)
                AnrReport.Builder.create(e, AnrReport.ReportCategory.CrashShield).send()
            }
            postCrash(e)
        } else {
            return
        }
    }

    @JvmStatic
    fun isEnabled() = false
    @JvmStatic
    fun isReported(o: Any) = reportedObjects.contains(o)

    // Rethrows the throwable on the main thread so that it surfaces as a crash.
    @JvmStatic
    fun postCrash(throwable: Throwable?) {
        if (isEnabled()) {
            val handler = Handler(Looper.getMainLooper())
            val task = object : Runnable {
                override fun run() {
                    if (isReported(this)) {
                        return
                    }
                    try {
                        // Caught at once below; the wrapper goes to report with this task as the
                        // recorded object.
                        throw RuntimeException(throwable)
                    } catch (e: Throwable) {
                        report(e, this)
                    }
                }
            }
            handler.post(task)
        }
    }
}
