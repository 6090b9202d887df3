/*
 * Maps a JSON lookup reply holding a status, a list of address suggestions under "data" and an
 * error object, and passes status and error to the ErrorResponse base.
 */
package cz.ixlatia.api.dto.response.address

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto

/**
 * Unknown keys are skipped; status has the Kotlin default StatusDto.Unknown, while addresses and
 * error have no default and may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressLookupDto(
    @JsonProperty(value = "status") override val status: StatusDto? = StatusDto.Unknown,
    @JsonProperty(value = "data") val addresses: List<AutocompleteAddressDtoV1>?,
    @JsonProperty(value = "error") override val error: ServerErrorDto?,
) : ErrorResponse(status, error)
