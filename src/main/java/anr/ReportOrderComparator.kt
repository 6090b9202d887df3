package anr

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import reports.CrashReport

internal class ReportOrderComparator : Comparator<CrashReport> {

    override fun compare(
        c1: CrashReport,
        c2: CrashReport
    ): Int {

        if (!CrashShieldHandler.isObjectCrashing(AnrReportSender::class.java)) {
            try { return c1.compareTo(c2) } catch (e: Throwable) { CrashShieldHandler.handleThrowable(e, AnrReportSender::class.java) }
        }
        // Returns 0 when disabled or compareTo throws; the stable sort then keeps input order.
        return 0
    }
}
