/*
 * Reservation settings for a slot: enabled and selected flags plus a duration.
 */
package cz.ixlatia.domain.model.slots

data class TimeSlotReservation(
    val enabled: Boolean,
    val duration: Long,
    val selected: Boolean,
)
