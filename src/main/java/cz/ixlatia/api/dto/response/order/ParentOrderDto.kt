/*
 * Holds a parent order read from JSON: id, contact name and phone, display address, delivery time,
 * payment type and its info, expiry and delivery price.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.PriceDto

/**
 * Keys are snake_case, and id is the only property that is not nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ParentOrderDto(
    @JsonProperty("id") val id: Long,
    @JsonProperty("name") val name: String?,
    @JsonProperty("phone") val phone: String?,
    @JsonProperty("address_display") val addressDisplay: String?,
    @JsonProperty("delivery_time") val deliveryTime: String?,
    @JsonProperty("payment_type") val paymentType: PaymentTypeDto?,
    @JsonProperty("payment_type_info") val paymentTypeInfo: String?,
    @JsonProperty("expires_in") val expiresIn: String?,
    @JsonProperty("delivery_price") val deliveryPrice: PriceDto?,
)
