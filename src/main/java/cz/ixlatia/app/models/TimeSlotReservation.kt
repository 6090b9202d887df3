/*
 * Holds a time slot reservation's duration with enabled and selected flags, parsed from JSON with
 * unknown fields ignored.
 */
package cz.ixlatia.app.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class TimeSlotReservation (

    val enabled: Boolean,
    val duration: Long,
    val selected: Boolean
)
