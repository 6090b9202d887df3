package formatting

import android.content.Context
import cz.ixlatia.common.StringSpanWrapper

/** The time-slot delivery info's helper: the reservation's remaining minutes as a styled part. */
object RemainingTimeHelper {

    /** The minutes left of the reservation ("12 minutes"), as [remainingTimeSpan] gives them. */
    fun minutesSpan(context: Context, minutes: Int): StringSpanWrapper = remainingTimeSpan(context, minutes)
}
