/*
 * Holds one day of delivery slots read from JSON, with a label, its slots, an eco-slot flag and an
 * optional restriction summary.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DaySlotDto(
    @JsonProperty("label") val label: String?,
    @JsonProperty("slots") val slots: TimeSlotsDto?,
    @JsonProperty("hasEcoSlot") val hasEcoSlot: Boolean,
    @JsonProperty("restrictionMessageSummary") val restrictionSummary: RestrictionSummaryDto?,
)
