/*
 * Pairs one product id with a list of recipe ids read from the JSON recipes key.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are ignored, so extra response keys don't stop parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductRecipesDto (
    @JsonProperty("productId")
    val productId: Long,
    @JsonProperty("recipes")
    val recipeIds: List<Long>
)
