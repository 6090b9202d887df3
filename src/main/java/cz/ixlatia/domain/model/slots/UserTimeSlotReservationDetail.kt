/*
 * Holds one time slot's id, type, start and end dates, display window text, duration and the date
 * its sub-order stays valid.
 */
package cz.ixlatia.domain.model.slots

import java.util.Date

data class UserTimeSlotReservationDetail(
        val slotId: Long,
        val slotType: SlotType,
        val since: Date,
        val till: Date,
        val dayAndTimeWindow: String,
        val duration: Int,
        val subOrderValidTill: Date,
)
