/*
 * Maps a JSON item to a product id read from the key "id", plus a nullable sale type and
 * impression id; unknown keys are ignored.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.SaleTypeDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class UpsellItemDTO(
    @JsonProperty("id") val productId: Long,
    @JsonProperty("sale_type") val saleType: SaleTypeDto?,
    @JsonProperty("impressionId") val impressionId: String?,
)
