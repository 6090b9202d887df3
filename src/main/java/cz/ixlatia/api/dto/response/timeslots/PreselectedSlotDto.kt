/*
 * Describes one preselected slot offer read from JSON: display text and icon, an optional slot,
 * and a type saying which kind of choice it is.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PreselectedSlotDto(
    @JsonProperty("title") val title: String,
    @JsonProperty("subtitle") val subtitle: String?,
    @JsonProperty("icon") val icon: String,
    @JsonProperty("slot") val slot: TimeSlotDto?,
    @JsonProperty("type") val type: PreselectedSlotTypeDto,
)
