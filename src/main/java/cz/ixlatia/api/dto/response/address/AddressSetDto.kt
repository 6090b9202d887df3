/*
 * Maps a JSON reply holding a nullable status and one AddressDto under "address", exposing the
 * status through StatusResponseDto.
 */
package cz.ixlatia.api.dto.response.address

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.AddressDto
import cz.ixlatia.api.dto.response.StatusResponseDto

/**
 * address is non-nullable, so a null or absent address means the object cannot be built.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressSetDto(
    @JsonProperty(value = "status") override val status: StatusDto?,
    @JsonProperty(value = "address") val address: AddressDto,
) : StatusResponseDto
