/*
 * Maps a slot info JSON object of availability flags, day counts, a slot count and a nested
 * selection. Every field is nullable, so absent keys become null and unlisted keys are ignored.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class TimeSlotInfoDto(
    @JsonProperty("expressAvailable") val expressAvailable: Boolean?,
    @JsonProperty("ecoAvailable") val ecoAvailable: Boolean?,
    @JsonProperty("firstAvailableInDays") val firstAvailableInDays: Int?,
    @JsonProperty("firstEcoInDays") val firstEcoInDays: Int?,
    @JsonProperty("availableSlots") val availableSlots: Int?,
    @JsonProperty("selected") val selected: SlotSelectedDto?
)
