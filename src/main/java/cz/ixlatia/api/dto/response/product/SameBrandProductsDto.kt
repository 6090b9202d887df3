/*
 * Pairs a product id with the ids of other products of the same brand.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are ignored and do not cause an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SameBrandProductsDto(
    @JsonProperty("productId")
    val productId: Long,
    @JsonProperty("otherProductsOfBrand")
    val otherProductsOfBrand: List<Long>
)
