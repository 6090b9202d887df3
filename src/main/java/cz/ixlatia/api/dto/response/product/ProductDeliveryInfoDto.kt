/*
 * Delivery text for one product, decoded by Jackson. Only deliveryInfo is nullable, and extra JSON
 * keys are ignored.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductDeliveryInfoDto(
    @JsonProperty("productId") val productId: Long,
    @JsonProperty("deliveryInfo") val deliveryInfo: String?,
)
