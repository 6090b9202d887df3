/*
 * Polls the activity manager for processes in an error state and, when one with this app's uid is
 * marked not responding, captures the main thread's current stack as a JSON array of frame strings
 * and saves it as a crash report. The only state is the last saved stack string, so repeated polls
 * during one hang save a single report. The check is skipped when CrashGuard disables this class,
 * and any throwable is passed to CrashGuard.
 */
package anr

import android.app.ActivityManager
import android.os.Looper
import guard.CrashGuard
import org.json.JSONArray
import com.facebook.internal.instrument.InstrumentData as CrashReport
import reports.CrashReportUtils
import java.util.concurrent.Executors

internal object AnrDetector {

    /**
     * Processes are matched by uid, not pid, so any process running under this app's uid
     * qualifies.
     */
    private val appUid: Int = android.os.Process.myUid()
    private val executor = Executors.newSingleThreadScheduledExecutor()
    val helper = AnrHelper()
    private var lastStackTrace = ""

    @JvmStatic
    fun checkAnr(activityManager: ActivityManager) {

        if (CrashGuard.isDisabled(AnrDetector::class.java)) { return }
        try {
            val errorProcessList = activityManager.processesInErrorState

            if (errorProcessList != null) {
                for (processInfo in errorProcessList) {
                    if (processInfo.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                        processInfo.uid == appUid) {


                        // Get the stack trace of the main thread
                        val mainThread = Looper.getMainLooper().thread
                        val stackTrace = mainThread.stackTrace

                        val stackTraceJson = JSONArray()
                        for (stackTraceElement in stackTrace) {
                            stackTraceJson.put(stackTraceElement.toString())
                        }
                        val stackTraceJsonString = stackTraceJson.toString()

                        // Check if this is a new ANR
                        if (stackTraceJsonString != lastStackTrace && CrashReportUtils.shouldReport(mainThread)) {
                            lastStackTrace = stackTraceJsonString

                            // Report the ANR
                            CrashReport.Builder.build(processInfo.shortMsg, stackTraceJsonString).save()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleException(AnrDetector::class.java, e)
        }
    }
}
