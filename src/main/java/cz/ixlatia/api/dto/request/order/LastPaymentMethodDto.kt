/*
 * Describes the payment method used last. The type is required, while brand, brandName and
 * lastFour are nullable and become null when the JSON omits them.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class LastPaymentMethodDto(
    @JsonProperty("type")
    val type: PaymentMethodTypeDto,
    @JsonProperty("brand")
    val brand: String?,
    @JsonProperty("brandName")
    val brandName: String?,
    @JsonProperty("lastFour")
    val lastFour: String?,
)
