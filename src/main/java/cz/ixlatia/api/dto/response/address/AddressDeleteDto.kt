/*
 * Response to an address deletion that carries only the nullable status required by
 * StatusResponseDto.
 */
package cz.ixlatia.api.dto.response.address

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressDeleteDto(
    @JsonProperty("status") override val status: StatusDto?
) : StatusResponseDto
