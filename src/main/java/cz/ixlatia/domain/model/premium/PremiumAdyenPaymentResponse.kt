/*
 * Pairs a ResponseStatus with a payload JSON string; both fields must be supplied.
 */
package cz.ixlatia.domain.model.premium

import cz.ixlatia.domain.model.ResponseStatus

data class PremiumAdyenPaymentResponse(
    val paymentStatus: ResponseStatus,
    val adyenPayloadJson: String
)
