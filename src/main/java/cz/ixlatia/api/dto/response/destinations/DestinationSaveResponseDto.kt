/*
 * Carries only the status returned after a save. Unlike the other destination responses in this
 * package, its status is declared non-nullable.
 */
package cz.ixlatia.api.dto.response.destinations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class DestinationSaveResponseDto(
    @JsonProperty("status") override val status: StatusDto,
) : StatusResponseDto
