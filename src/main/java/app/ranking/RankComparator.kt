package app.ranking

import java.util.Comparator
import com.facebook.internal.instrument.InstrumentData as CrashReport

/**
 * Orders reports by CrashReport's own compareTo, so sorting follows its natural order.
 */
class RankComparator : Comparator<CrashReport> {
    override fun compare(report1: CrashReport, report2: CrashReport): Int = report1.compareTo(report2)

}
