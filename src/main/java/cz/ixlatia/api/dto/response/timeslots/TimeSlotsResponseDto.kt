/*
 * Wraps a time slots reply of status, data, messages and error. It is generic over the data type T
 * and exposes status through StatusResponseDto.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.StatusResponseDto

/**
 * The concrete T comes from the type the caller gives Jackson, such as a TypeReference. Unknown
 * keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class TimeSlotsResponseDto<T : TimeSlotsDataDto>(
    @JsonProperty("status") override val status: StatusDto?,
    @JsonProperty("data") val data: T?,
    @JsonProperty("messages") val messages: List<Any>?,
    @JsonProperty("error") val serverError: ServerErrorDto?
) : StatusResponseDto {
}
