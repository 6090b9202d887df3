/*
 * Shifts a Date so that its wall-clock fields show the time in a country's own zone.
 */
package app.mapping

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import cz.ixlatia.domain.model.countryselect.CountryCodeType
import java.util.Date

/**
 * Formats the instant in the country's zone, then parses the date-time fields back without the
 * offset using the device's default zone. For example, 12:00 UTC for Czech with an offset of +0200
 * is formatted as 14:00, which is read back as 14:00 local.
 */
fun Date.convertToCountryTimeZone(country: CountryCodeType): Date {
    val iso8601Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    val iso8601FormatWithoutZone = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")

    // Countries not listed leave the formatter on the default zone, so the round trip returns the
    // same wall-clock time.
    when (country) {
        CountryCodeType.Czech -> iso8601Format.timeZone = TimeZone.getTimeZone("Europe/Prague")
        CountryCodeType.Hungary -> iso8601Format.timeZone = TimeZone.getTimeZone("Europe/Budapest")
        CountryCodeType.Austria -> iso8601Format.timeZone = TimeZone.getTimeZone("Europe/Vienna")
        CountryCodeType.Italy -> iso8601Format.timeZone = TimeZone.getTimeZone("Europe/Rome")
        CountryCodeType.Germany -> iso8601Format.timeZone = TimeZone.getTimeZone("Europe/Berlin")
        CountryCodeType.Romania -> iso8601Format.timeZone = TimeZone.getTimeZone("Europe/Bucharest")
        else -> Unit
    }

    return iso8601FormatWithoutZone.parse(iso8601Format.format(this))
}
