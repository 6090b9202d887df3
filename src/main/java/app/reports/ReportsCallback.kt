package app.reports

import app.reports.a_2
import com.facebook.GraphRequest
import app.request.progress.s_2
import org.json.JSONException
import y9.g_2

/**
 * Reports reach g_2.a only when there is no error and the body's success flag is true; a missing
 * flag throws JSONException, which is swallowed.
 */
internal class ReportsCallback(private val validReports: ArrayList<a_2>) : GraphRequest.b_2 {
    override fun b(response: s_2) {
        try {
            if (response.c == null) {
                val jsonObject = response.d
                if (jsonObject?.getBoolean("success") == true) {
                    for (report in validReports) {
                        g_2.a(report.a)
                    }
                }
            }
        } catch (ignored: JSONException) {
        }
    }

}
