/*
 * Orders crash reports by their own compareTo, returning 0 (treated as equal) when CrashGuard has
 * disabled AnrReportSender or when compareTo throws.
 */
package anr

import guard.CrashGuard
import com.facebook.internal.instrument.InstrumentData as CrashReport

internal class ReportOrderComparator : Comparator<CrashReport> {

    override fun compare(
        c1: CrashReport,
        c2: CrashReport
    ): Int {

        if (!CrashGuard.isDisabled(AnrReportSender::class.java)) {
            try { return c1.compareTo(c2) } catch (e: Throwable) { CrashGuard.handleException(AnrReportSender::class.java, e) }
        }
        return 0
    }
}
