/*
 * Carries one reserved slot's identity, type, time range, duration and sub-order validity as
 * nullable Jackson-mapped fields.
 */
package cz.ixlatia.app.user.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.util.Date
import cz.ixlatia.domain.model.slots.SlotType

/**
 * Unknown JSON properties are ignored, and dayAndTimeWindow is kept as an unparsed string beside
 * the Date fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserTimeSlotReservationDetail(
        val slotId: Long? = null,
        val slotType: SlotType? = null,
        val since: Date? = null,
        val till: Date? = null,
        val dayAndTimeWindow: String? = null,
        val duration: Int? = null,
        val subOrderValidTill: Date? = null
)
