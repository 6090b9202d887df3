/*
 * Models a first-delivery response: a required status, plus a destination type that defaults to
 * UNKNOWN and a message that defaults to null when not supplied.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.destinations.DestinationDto

/**
 * The message is read from the JSON key firstDeliveryAvailableSinceMessage.
 */
data class FirstDelivery(
    @JsonProperty("status")
    override val status: StatusDto,
    @JsonProperty("type")
    val type: DestinationDto.TypeDto = DestinationDto.TypeDto.UNKNOWN,
    @JsonProperty("firstDeliveryAvailableSinceMessage")
    val message: String? = null,
): StatusResponseDto
