/*
 * Open response type with a status and an optional server error. Status defaults to
 * StatusDto.Unknown when not supplied.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto

@JsonIgnoreProperties(ignoreUnknown = true)
open class ErrorResponse(
    @JsonProperty("status") override val status: StatusDto? = StatusDto.Unknown,
    @JsonProperty("error") open val error: ServerErrorDto?
) : StatusResponseDto {

    /**
     * True when an error object is present, whatever the status says.
     */
    val isError: Boolean
        get() = error != null
}
