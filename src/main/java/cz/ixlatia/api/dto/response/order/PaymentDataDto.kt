/*
 * Holds payment data read from JSON: gate URL, welvavio payload, error text, a raw payload object
 * and total price.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.node.ObjectNode

import cz.ixlatia.api.dto.response.PriceDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentDataDto(
    @JsonProperty("gateUrl") val gateUrl: String?,
    @JsonProperty("welvavioPayload") val welvavioPayload: String?,
    @JsonProperty("error") val error: String?,
    @JsonProperty("payload") val adyenPayload: ObjectNode? = null,
    @JsonProperty("totalPrice") val price: PriceDto? = null,
)
