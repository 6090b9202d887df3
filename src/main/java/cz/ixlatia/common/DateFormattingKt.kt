/*
 * Builds day and time labels. A date that falls today or tomorrow uses the app's string resources,
 * and any other date uses the weekday name in the default locale. A non-breaking space joins the
 * day to its time or suffix, so the label does not wrap between them.
 */
package cz.ixlatia.common

import android.content.Context
import android.text.format.DateUtils
import com.sezamo.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatDayWithSuffix(
    date: Date,
    suffix: String,
    context: Context
): String = "${getDateDay(date, context, true)}\u00A0$suffix"

fun formatDate(pattern: String, date: Date): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(date)

/**
 * The times use the 24-hour HH:mm pattern and an en dash. For example, 9:05 to 17:30 gives the
 * day, a space, then 09:05–17:30.
 */
fun formatTimeRange(
    start: Date,
    end: Date,
    context: Context
): String =
    "${getDateDay(start, context, false)}\u00A0${"%s\u2013%s".format(formatTime(start), formatTime(end))}"

fun formatDayAndTime(
    context: Context,
    date: Date
): String = "${getDateDay(date, context, false)}\u00A0${formatTime(date)}"

fun formatTime(date: Date): String = formatDate("HH:mm", date)

fun getDateDay(
    date: Date,
    context: Context,
    capitalized: Boolean
): String {
    return when {
        DateUtils.isToday(date.time) -> context.getString(R.string.today)
            .let { if (capitalized) it.capitalize() else it }

        // Subtracting one day and then testing for today picks out tomorrow's dates. For example,
        // tomorrow at 09:00 minus 24 hours is today at 09:00.
        DateUtils.isToday(date.time - DateUtils.DAY_IN_MILLIS) -> context.getString(R.string.tomorrow)
            .let { if (capitalized) it.capitalize() else it }

        else -> formatDate("EEEE", date)
    }
}
