/*
 * Holds an order submission result: required status and submit status, nullable payment, review,
 * success and error parts; status and error also go to ErrorResponse.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.Data
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class SubmitOrderResponseDto(
    @JsonProperty("status") override val status: StatusDto,
    @JsonProperty("submitStatus") val submitStatus: SubmitStatusDto,
    @JsonProperty("payment") val payment: PaymentDataDto?,
    @JsonProperty("orderReview") val orderReview: OrderReviewDto?,
    @JsonProperty("success") val success: OrderSuccessDto?,
    @JsonProperty("error") override val error: ServerErrorDto?
) : ErrorResponse(status, error), Data
