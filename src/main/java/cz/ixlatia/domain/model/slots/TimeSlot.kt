/*
 * Defines the contract for a time slot: id, optional start and end, price, type, premium and eco
 * flags, capacity data and optional reservation and info details.
 */
package cz.ixlatia.domain.model.slots

import cz.ixlatia.domain.model.Price
import java.util.Date

interface TimeSlot {

    companion object {
        /**
         * Fixed negative id that callers can read as TimeSlot.DUMMY_ID.
         */
        const val DUMMY_ID = -5L
    }

    val id: Long
    val start: Date?
    val end: Date?

    var freePercentage: Int

    val capacityMessage: String?

    // A slot with no free capacity left cannot be selected
    val isDisabled: Boolean
        get() = freePercentage <= 0

    val price: Price
    val type: SlotType
    val isPremium: Boolean
    val isEco: Boolean
    val timeWindow: String?
    val timeSlotReservation: TimeSlotReservation?
    val timeSlotInfo: TimeSlotInfo?

}
