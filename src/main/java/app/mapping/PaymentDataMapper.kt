/*
 * Builds Google Pay payment data from an order submit response. It maps the submit status one to
 * one and takes the error and the Adyen payload from the response's payment part.
 */
package app.mapping

import cz.ixlatia.api.dto.response.order.SubmitOrderResponseDto
import cz.ixlatia.api.dto.response.order.SubmitStatusDto
import cz.ixlatia.domain.model.payment.GooglePayPaymentData
import cz.ixlatia.domain.model.payment.PaymentSubmitStatus

/**
 * Both the payload and the resultCode come from toString on a nullable value. When the payment,
 * its payload or the resultCode entry is missing, the field holds the text "null" rather than a
 * null.
 */
fun SubmitOrderResponseDto.toGooglePayPaymentData(): GooglePayPaymentData = GooglePayPaymentData(
    error = payment?.error,
    adyenPayload = payment?.adyenPayload.toString(),
    submitStatus = when (submitStatus) {
        SubmitStatusDto.COMPLETE -> PaymentSubmitStatus.COMPLETE
        SubmitStatusDto.ERROR -> PaymentSubmitStatus.ERROR
        SubmitStatusDto.REDIRECT -> PaymentSubmitStatus.REDIRECT
        SubmitStatusDto.CONFIRM -> PaymentSubmitStatus.CONFIRM
        SubmitStatusDto.CONTINUE -> PaymentSubmitStatus.CONTINUE
        SubmitStatusDto.ADYEN -> PaymentSubmitStatus.ADYEN
        SubmitStatusDto.UNKNOWN -> PaymentSubmitStatus.UNKNOWN
    },
    resultCode = payment?.adyenPayload?.get("resultCode").toString()
)
