package reports

import com.facebook.internal.instrument.InstrumentUtility
import java.io.File
import java.io.FilenameFilter

/** Accepts the saved ANR reports: `anr_log_` followed by digits and `.json`. */
class ReportFileFilter : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean =
        name.matches(Regex(String.format("^%s[0-9]+.json$", InstrumentUtility.ANR_REPORT_PREFIX)))
}
