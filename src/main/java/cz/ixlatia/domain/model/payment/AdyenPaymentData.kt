/*
 * Carries a nullable error and an optional payload string that defaults to null when omitted.
 */
package cz.ixlatia.domain.model.payment

data class AdyenPaymentData(
    val error: String?,
    val adyenPayload: String? = null,
)
