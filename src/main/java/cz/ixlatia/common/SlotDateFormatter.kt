package cz.ixlatia.common

import android.content.Context
import java.util.Date

/**
 * The slot rows' date texts, on the app's date helpers: a day with a time after it
 * ([formatDayWithSuffix]) and a slot's clock time ([formatTime]).
 */
object SlotDateFormatter {

    /** "Today 10:00", "Tomorrow 10:00" or the day name with the time. */
    fun formatDayWithSuffix(date: Date, startTime: String, context: Context): String =
        cz.ixlatia.common.formatDayWithSuffix(date, startTime, context)

    /** 24-hour clock, e.g. 09:05. */
    fun formatSlotTime(date: Date): String = formatTime(date)
}

/** The name the checkout's slot adapters call [SlotDateFormatter] by. */
typealias TimeSlotFormatter = SlotDateFormatter
