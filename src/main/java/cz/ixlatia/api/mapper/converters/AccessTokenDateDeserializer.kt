/*
 * Jackson deserializer that turns a JSON string of the shape day-name, day, month-name, four-digit
 * year and HH:mm:ss time into a Date, yielding null when reading fails or the text does not match
 * that pattern.
 */
package cz.ixlatia.api.mapper.converters

import androidx.annotation.Keep
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger
import java.io.IOException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class AccessTokenDateDeserializer : JsonDeserializer<Date?>() {
    override fun deserialize(parser: JsonParser, ctxt: DeserializationContext): Date? {
        try {
            val dateAsString = parser.readValueAs(String::class.java)
            // A new formatter per call keeps SimpleDateFormat's mutable state unshared; the
            // pattern has no zone, so the default time zone applies, and parse ignores trailing
            // text such as " GMT".
            val format: DateFormat = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss", Locale.US)
            return try {
                format.parse(dateAsString)
            } catch (e: ParseException) {
                Logger.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        } catch (e: IOException) {
            // Unreadable values yield no date
            return null
        } catch (e: IllegalArgumentException) {
            return null
        }
    }
}
