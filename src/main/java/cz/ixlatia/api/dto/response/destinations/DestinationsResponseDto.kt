/*
 * Holds a non-nullable list of destinations plus the status from StatusResponseDto, which may be
 * null. Unknown JSON keys are ignored when parsing.
 */
package cz.ixlatia.api.dto.response.destinations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class DestinationsResponseDto(
    @JsonProperty("status") override val status: StatusDto?,
    @JsonProperty("destinations") val destinations: List<DestinationDto>,
) : StatusResponseDto
