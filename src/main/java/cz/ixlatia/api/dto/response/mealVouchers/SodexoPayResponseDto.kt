/*
 * Response to a voucher pay request: a required status and redirect URL plus an optional server
 * error, exposing status through StatusResponseDto.
 */
package cz.ixlatia.api.dto.response.mealVouchers

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.StatusResponseDto

/**
 * Unlike MealVouchersPaymentResponseDto, error here is a plain field rather than an override, and
 * status is non-null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SodexoPayResponseDto(
    @JsonProperty("status")
    override val status: StatusDto,

    @JsonProperty("redirectUrl")
    val redirectUrl: String,

    @JsonProperty("error")
    val error: ServerErrorDto?,
) : StatusResponseDto
