/*
 * Reads a time-slot response, taking the slot from the data field and passing status and error to
 * ErrorResponse.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class SetOrderSlotDto(
    @JsonProperty("status") override val status: StatusDto? = StatusDto.Unknown,
    @JsonProperty("data") val slot: OrderSetTimeSlotDto?,
    @JsonProperty("error") override val error: ServerErrorDto?
) : ErrorResponse(status, error)
