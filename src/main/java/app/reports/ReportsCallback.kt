package app.reports

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONException

/**
 * Reports are cleared (their files deleted) only when there is no error and the body's success
 * flag is true; a missing flag throws JSONException, which is swallowed.
 */
internal class ReportsCallback(private val validReports: ArrayList<ErrorReportData>) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            if (response.error == null) {
                val jsonObject = response.jsonObject
                if (jsonObject?.getBoolean("success") == true) {
                    for (report in validReports) {
                        report.clear()
                    }
                }
            }
        } catch (ignored: JSONException) {
        }
    }

}
