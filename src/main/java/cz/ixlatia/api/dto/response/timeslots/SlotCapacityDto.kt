/*
 * Holds slot capacity read from JSON, with a free percentage and an optional message.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SlotCapacityDto(
    @JsonProperty("totalFreeCapacityPercent") val freePercentage: Int = 0,
    @JsonProperty("capacityMessage") val message: String?,
)
