/*
 * Combines a nullable error, an optional payload, a required submit status and a result code
 * string.
 */
package cz.ixlatia.domain.model.payment

data class GooglePayPaymentData(
    val error: String?,
    val adyenPayload: String? = null,
    val submitStatus: PaymentSubmitStatus,
    val resultCode: String,
)
