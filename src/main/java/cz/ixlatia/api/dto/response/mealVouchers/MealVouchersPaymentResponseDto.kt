/*
 * Jackson-bound result of a meal-voucher payment with a submit status, optional payment data and
 * current and total credits. Status and error are passed up to ErrorResponse, so generic error
 * handling can read them.
 */
package cz.ixlatia.api.dto.response.mealVouchers

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.order.PaymentDataDto
import cz.ixlatia.api.dto.response.order.SubmitStatusDto

/**
 * Status and error are overridden here and also passed to the ErrorResponse constructor, so both
 * the subclass and the base hold the same values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MealVouchersPaymentResponseDto(
    @JsonProperty("status")
    override val status: StatusDto?,

    @JsonProperty("paymentStatus")
    val paymentStatus: SubmitStatusDto,

    @JsonProperty("payment")
    val payment: PaymentDataDto?,

    @JsonProperty("error")
    override val error: ServerErrorDto?,

    @JsonProperty("currentCredits")
    val currentCredits: Double,

    @JsonProperty("totalCredits")
    val totalCredits: Double,
) : ErrorResponse(status, error)
