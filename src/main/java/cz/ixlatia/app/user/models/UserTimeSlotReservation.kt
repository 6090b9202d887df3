/*
 * Describes a user's time-slot reservation as an immutable Jackson-mapped value, optionally
 * holding its detail.
 */
package cz.ixlatia.app.user.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * All fields default to null, so an absent value stays distinct from false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserTimeSlotReservation(
        val active: Boolean? = null,
        val userTimeSlotReservationDetail: UserTimeSlotReservationDetail? = null,
        val enabledForUser: Boolean? = null,
        val newForPremium: Boolean? = null
)
