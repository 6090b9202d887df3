/*
 * Holds one delivery point parsed by Jackson, together with the status that StatusResponseDto
 * requires.
 */
package cz.ixlatia.api.dto.response.address

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto

/**
 * Unknown keys in the response are dropped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class IxlatiaPointResponseDto(
    @JsonProperty("status") override val status: StatusDto,
    @JsonProperty("deliveryPoint") val data: IxlatiaPointDto,
) : StatusResponseDto
