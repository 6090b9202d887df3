/*
 * Carries the result of a premium payment request: a general status, a payment submit status,
 * payment data and an error. The status and error are also passed to the ErrorResponse base
 * constructor.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.order.PaymentDataDto
import cz.ixlatia.api.dto.response.order.SubmitStatusDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumPaymentResponseDto(
    @JsonProperty("status")
    override val status: StatusDto? = StatusDto.Unknown,
    @JsonProperty("paymentStatus")
    val paymentStatus: SubmitStatusDto = SubmitStatusDto.UNKNOWN,
    @JsonProperty("payment")
    val payment: PaymentDataDto?,
    @JsonProperty("error")
    override val error: ServerErrorDto?
) : ErrorResponse(status, error)
