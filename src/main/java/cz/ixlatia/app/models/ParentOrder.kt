/*
 * Read-only view of a parent order that Jackson fills from JSON, ignoring any keys it does not
 * declare.
 */
package cz.ixlatia.app.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.order.PaymentType

@JsonIgnoreProperties(ignoreUnknown = true) data class ParentOrder(
    @JsonProperty("id") val id: Long,
    @JsonProperty("name") val name: String?,
    @JsonProperty("phone") val phone: String?,
    @JsonProperty("addressDisplay") val addressDisplay: String?,
    @JsonProperty("deliveryTime") val deliveryTime: String?,
    @JsonProperty("paymentType") val paymentType: PaymentType?,
    @JsonProperty("paymentTypeInfo") val paymentTypeInfo: String?,
    @JsonProperty("expiresIn") val expiresIn: String?,
    @JsonProperty("deliveryPrice") val deliveryPrice: Price?
)
