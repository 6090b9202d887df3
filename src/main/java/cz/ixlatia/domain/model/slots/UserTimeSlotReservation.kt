/*
 * Wraps one reservation detail with flags for whether it is active, enabled for the user and new
 * for premium.
 */
package cz.ixlatia.domain.model.slots

data class UserTimeSlotReservation(
        val active: Boolean,
        val userTimeSlotReservationDetail: UserTimeSlotReservationDetail,
        val enabledForUser: Boolean,
        val newForPremium: Boolean
)
