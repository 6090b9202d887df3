package app.request.progress

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONException
import com.facebook.internal.instrument.InstrumentData

/**
 * The answer to an ANR report upload: once the server confirms it (`success` true), every report
 * handed in here has its file deleted; otherwise they stay for the next upload.
 */
class AnrReportUploadCallback(private val reports: List<InstrumentData>) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                reports.forEach { it.clear() }
            }
        } catch (e: JSONException) {
            // An answer without the flag leaves the reports for the next upload.
        }
    }
}
