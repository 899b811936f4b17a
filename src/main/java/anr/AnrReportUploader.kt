/*
 * Starts ANR handling once per process. The first start uploads stored reports if AppContext is
 * ready, then launches AnrMonitor polling. uploadReports loads saved report files, keeps the valid
 * ones, sorts them with AnrReport.compareWith and sends at most five under "anr_reports". The
 * response callback deletes exactly those sent reports, and only on a success answer, so any
 * beyond five stay on disk for a later start.
 */
package anr

import app.guard.CrashGuard
import k1.JsonUtils
import m1.AnrReport
import m1.ReportStore
import org.json.JSONArray
import org.json.JSONException
import r0.AppContext
import r0.UploadResponse
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

object AnrReportUploader {
    private val started = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun start() {
        if (CrashGuard.isReported(AnrReportUploader::class.java)) {
            return
        }
        try {
            // getAndSet makes every later call return before touching AppContext or AnrMonitor, so
            // polling is scheduled only once.
            if (started.getAndSet(true)) {
                return
            }
            
            // When the context is not ready the upload is skipped for this process, but monitoring
            // still starts.
            if (AppContext.isReady()) {
                uploadReports()
            }
            
            AnrMonitor.start()
        } catch (t: Throwable) {
            CrashGuard.report(t, AnrReportUploader::class.java)
        }
    }

    @JvmStatic
    fun uploadReports() {
        if (CrashGuard.isReported(AnrReportUploader::class.java)) {
            return
        }
        try {
            if (JsonUtils.isDisabled()) {
                return
            }

            val reportFiles = ReportStore.getReportFiles()
            val allReports = reportFiles.map { AnrReport.AnrReportFactory.fromFile(it) }
            val validReports = allReports.filter { it.isValid() }
            val sortedReports = validReports.sortedWith { a, b -> compareReports(a, b) }

            val reportsArray = JSONArray()
            // Example: 8 valid reports give maxReports 5. Indices 0 to 4 are sent and 3 remain
            // stored.
            val maxReports = min(sortedReports.size, 5)
            for (i in 0 until maxReports) {
                reportsArray.put(sortedReports[i])
            }

            // take(maxReports) hands the callback the same reports, in the same order, as the
            // array that was sent.
            ReportStore.sendReports("anr_reports", reportsArray) { response ->
                onUploadResponse(sortedReports.take(maxReports), response)
            }
        } catch (t: Throwable) {
            CrashGuard.report(t, AnrReportUploader::class.java)
        }
    }

    private fun compareReports(a: AnrReport, b: AnrReport): Int {
        if (CrashGuard.isReported(AnrReportUploader::class.java)) {
            return 0
        }
        try {
            // On failure this returns 0, so the pair sorts as equal and the sort continues.
            return a.compareWith(b)
        } catch (t: Throwable) {
            CrashGuard.report(t, AnrReportUploader::class.java)
            return 0
        }
    }

    private fun onUploadResponse(reports: List<AnrReport>, response: UploadResponse) {
        if (CrashGuard.isReported(AnrReportUploader::class.java)) {
            return
        }
        try {
            try {
                // Deletion needs both no transport error and a body with "success" true. A missing
                // or non-boolean key makes getBoolean throw JSONException, which is ignored, so
                // the files are kept.
                if (response.error == null && response.body?.getBoolean("success") == true) {
                    for (report in reports) {
                        report.delete()
                    }
                }
            } catch (ignored: JSONException) {
            }
        } catch (t: Throwable) {
            CrashGuard.report(t, AnrReportUploader::class.java)
        }
    }
}
