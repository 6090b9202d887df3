/*
 * Wraps a single non-nullable destination together with the status required by StatusResponseDto.
 * Here the status may be null or missing, and unknown JSON keys are ignored.
 */
package cz.ixlatia.api.dto.response.destinations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class DestinationResponseDto(
    @JsonProperty("status") override val status: StatusDto?,
    @JsonProperty("destination") val destination: DestinationDto,
) : StatusResponseDto
