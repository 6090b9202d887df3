/*
 * Maps the result of a Welvavio payment call as a `StatusResponseDto`, with a status plus optional
 * error and success parts.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.StatusResponseDto

/**
 * Only `status` has a default (`StatusDto.Unknown`). `error` and `success` are independent
 * nullable fields, so callers must check each one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class WelvavioPaymentResultDto(
    @JsonProperty("status")
    override val status: StatusDto? = StatusDto.Unknown,
    @JsonProperty("error")
    val error: ServerErrorDto?,
    @JsonProperty("success")
    val success: OrderSuccessDto?,
) : StatusResponseDto
