/*
 * Parses timestamps with milliseconds and a numeric offset into Date using one shared
 * SimpleDateFormat set to UTC. Each parse locks that formatter, because SimpleDateFormat is not
 * thread-safe.
 */
package app.notifications2

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
object IsoDateParser {

    private val zone = TimeZone.getTimeZone("UTC")
    private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    init {
        isoFormat.timeZone = zone
    }

    fun parseIsoDate(dateString: String): Date? {
        if (dateString.isBlank()) return null
        var parsableString = dateString
        // The Z pattern expects offsets like +0200, so a colon third from the end is dropped,
        // turning +02:00 into +0200.
        if (dateString[dateString.length - 3] == ':') {
            val builder = StringBuilder(dateString)
            builder.deleteCharAt(dateString.length - 3)
            parsableString = builder.toString()
        }
        // Blank input yields null, and text that does not match throws ParseException.
        return synchronized(isoFormat) { isoFormat.parse(parsableString) }
    }
}
