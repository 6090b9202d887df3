/*
 * Holds the list of delivery points parsed by Jackson with the response status; the JSON key
 * deliveryPoints is read into data.
 */
package cz.ixlatia.api.dto.response.address

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class IxlatiaPointsResponseDto(
    @JsonProperty("status") override val status: StatusDto,
    @JsonProperty("deliveryPoints") val data: List<IxlatiaPointDto>,
) : StatusResponseDto
