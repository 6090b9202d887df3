/*
 * Holds one Jackson mapper with Kotlin module support as a public field.
 */
package cz.ixlatia.app.user

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

class UserTimeSlotReservationTypeConverter {
    @JvmField val objectMapper: ObjectMapper = jacksonObjectMapper()
}
