/*
 * Builds a JSON mapper with the Kotlin module, the device's default time zone and lenient enum
 * rules; createMapper returns a new instance on each call, configured apart from the
 * AppObjectMapper object itself.
 */
package json

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.module.kotlin.kotlinModule
import java.util.TimeZone

/**
 * Object mapper class configured for Kotlin classes and lenient enum handling.
 */
object AppObjectMapper : ObjectMapper() {

    @JvmStatic
    fun createMapper(): ObjectMapper {
        // Enums are read and written by toString and matched case-insensitively, unknown enum
        // names become a default value or null instead of failing, and an empty JSON array read
        // into an object yields null.
        return JsonMapper
            .builder()
            .addModule(kotlinModule())
            .apply { defaultTimeZone(TimeZone.getDefault()) }
            .configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true)
            .configure(DeserializationFeature.READ_ENUMS_USING_TO_STRING, true)
            .configure(SerializationFeature.WRITE_ENUMS_USING_TO_STRING, true)
            .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true)
            .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true)
            .configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_ENUMS, true)
            .build()
    }
}
