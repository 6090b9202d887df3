/*
 * Implements TimeSlot as a data class, so equality, hashing and copy use every constructor
 * property, and changing the mutable freePercentage changes equals and hashCode results.
 */
package cz.ixlatia.domain.model.slots

import cz.ixlatia.domain.model.Price
import java.util.Date

/**
 * Only price has a default, Price(-1.0, "non-currency"), so every other argument must be passed.
 */
data class TimeSlotImpl(
    override val id: Long,
    override val start: Date?,
    override val end: Date?,
    override var freePercentage: Int,
    override val capacityMessage: String?,
    override val price: Price = Price(-1.0, "non-currency"),
    override val type: cz.ixlatia.domain.model.slots.SlotType,
    override val isPremium: Boolean,
    override val isEco: Boolean,
    override val timeWindow: String?,
    override val timeSlotReservation: TimeSlotReservation?,
    override val timeSlotInfo: cz.ixlatia.domain.model.slots.TimeSlotInfo?
) : TimeSlot
