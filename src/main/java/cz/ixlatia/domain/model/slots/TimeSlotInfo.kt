/*
 * Groups optional availability figures for slots, plus an optional SlotSelected with selection
 * flags.
 */
package cz.ixlatia.domain.model.slots

data class TimeSlotInfo(
    val expressAvailable: Boolean?,
    val ecoAvailable: Boolean?,
    val firstAvailableInDays: Int?,
    val firstEcoInDays: Int?,
    val availableSlots: Int?,
    val selected: SlotSelected?,
)
