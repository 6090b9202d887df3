package reports

import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import java.io.File

/** The Facebook SDK's instrumentation helpers ([InstrumentUtility]) that the ANR reports use. */
object CrashReportUtils {
    /** Whether [thread]'s trace runs through the SDK: only such ANRs are reported. */
    @JvmStatic
    fun shouldReport(thread: Thread): Boolean = InstrumentUtility.isSDKRelatedThread(thread)

    /** The folder the reports are saved in; null when it can't be had. */
    @JvmStatic
    fun reportDirectory(): File? = InstrumentUtility.getInstrumentReportDir()

    /** Posts [reports] under [key] to the SDK's instrumentation endpoint; [callback] gets the answer. */
    @JvmStatic
    fun upload(key: String, reports: JSONArray, callback: GraphRequest.Callback) {
        InstrumentUtility.sendReports(key, reports, callback)
    }
}
