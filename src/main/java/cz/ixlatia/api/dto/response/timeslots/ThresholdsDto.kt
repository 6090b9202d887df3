/*
 * Holds a required list of threshold levels and an optional message, read from JSON.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ThresholdsDto(
    @JsonProperty("levels") val levels: List<ThresholdLevelDto>,
    @JsonProperty("message") val message: String?,
)
