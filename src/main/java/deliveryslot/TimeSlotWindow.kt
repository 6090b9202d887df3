package deliveryslot

import cz.ixlatia.domain.model.slots.SlotType
import java.util.Date

/** The reserved delivery window, its formatted text and how long the reservation holds. */
data class TimeSlotWindow(
    val slotType: SlotType,
    val start: Date,
    val end: Date,
    val formattedDate: String,
    val validTill: Date
)
