package app.ranking

import java.util.Comparator
import com.facebook.internal.instrument.InstrumentData

/**
 * Orders reports by InstrumentData's own compareTo, so sorting follows its natural order.
 */
class RankComparator : Comparator<InstrumentData> {
    override fun compare(report1: InstrumentData, report2: InstrumentData): Int = report1.compareTo(report2)

}
