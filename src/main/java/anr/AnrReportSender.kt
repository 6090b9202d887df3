/*
 * Loads every report file accepted by ReportFileFilter from the report directory, keeps the valid
 * ones, orders them with ReportOrderComparator and uploads at most five as a JSON array under
 * "anr_reports". The callback receives the whole sorted list, not only the uploaded ones. Nothing
 * runs when CrashGuard disables this class or SdkSettings is disabled, and throwables go to
 * CrashGuard.
 */
package anr

import app.request.progress.AnrReportUploadCallback
import guard.CrashGuard
import org.json.JSONArray
import settings.SdkSettings
import com.facebook.internal.instrument.InstrumentData as CrashReport
import reports.CrashReportUtils
import reports.ReportFileFilter
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

internal object AnrReportSender {

    private val sending: AtomicBoolean = AtomicBoolean(false)

    @JvmStatic
    fun sendReports() {

        if (CrashGuard.isDisabled(AnrReportSender::class.java)) { return }
        try {
            if (SdkSettings.isDisabled()) return
            val directory: File? = CrashReportUtils.reportDirectory()
            // A missing directory or a null listing yields an empty array, and upload is still
            // called with an empty JSON array.
            val files: Array<File> = directory?.listFiles(ReportFileFilter()) ?: arrayOf()
            val reports: ArrayList<CrashReport> = ArrayList(files.size)

            for (file in files) {
                reports.add(CrashReport.Builder.load(file))
            }

            val filteredReports: ArrayList<CrashReport> = ArrayList()
            for (report in reports) {
                if (report.isValid) {
                    filteredReports.add(report)
                }
            }
            val sortedReports = filteredReports.sortedWith(ReportOrderComparator())
            // Eight valid reports give max 5; three give 3.
            val max = 5.coerceAtMost(sortedReports.size)
            val array = JSONArray()
            for (i in 0 until max) { array.put(sortedReports[i]) }
            CrashReportUtils.upload("anr_reports", array, AnrReportUploadCallback(sortedReports))

        } catch (e: Throwable) {
            CrashGuard.handleException(AnrReportSender::class.java, e)
        }
    }
}
