/*
 * Wraps a status and a list of delivery times in one response.
 */
package cz.ixlatia.api.dto.response.address

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto

/**
 * Status comes from the StatusResponseDto contract, and the list is read from the "data" key, so
 * times is null when "data" is absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PickupDeliveryTimesDto(
    @JsonProperty("status") override val status: StatusDto?,
    @JsonProperty("data") val times: List<DeliveryTimeDto>?,
) : StatusResponseDto
