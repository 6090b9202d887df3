/*
 * Pairs one product id with a list of similar product ids read from the JSON similarProducts key.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are ignored during deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductSimilarDto (
    @JsonProperty("productId")
    val productId: Long,
    @JsonProperty("similarProducts")
    val similarProductIds: List<Long>
)
