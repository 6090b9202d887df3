/*
 * Carries an order's payment choice for Jackson JSON mapping, skipping unknown keys; price alone
 * has no default, and paymentType alone can be reassigned after creation.
 */
package cz.ixlatia.app.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.order.PaymentType

@JsonIgnoreProperties(ignoreUnknown = true) data class OrderPaymentMethod(
    @JsonProperty("useRememberedCard") val useRememberedCard: Boolean = false,
    @JsonProperty("price") val price: Price?,
    @JsonProperty("paymentType") var paymentType: PaymentType? = null,
    @JsonProperty("tip") val tip: Double = 0.0,
)
