/*
 * Maps a reservation JSON object of enabled, duration and selected values. Absent keys become null
 * and unlisted keys are ignored.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class TimeSlotReservationDto(
    @JsonProperty("enabled") val enabled: Boolean?,
    @JsonProperty("duration") val duration: Long?,
    @JsonProperty("selected") val selected: Boolean?
)
