/*
 * Carries payment details in nullable fields; the Adyen payload and price default to null when
 * omitted.
 */
package cz.ixlatia.app.models.order

import com.fasterxml.jackson.databind.node.ObjectNode

import cz.ixlatia.domain.model.Price

data class PaymentData(
    val gateUrl: String?,
    val welvavioPayload: String?,
    val error: String?,
    val adyenPayload: ObjectNode? = null,
    val price: Price? = null
)
