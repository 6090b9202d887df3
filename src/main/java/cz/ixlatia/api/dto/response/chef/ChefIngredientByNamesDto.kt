/*
 * Pairs an ingredient name with its list of online products, shaped like ChefIngredientByIdsDto
 * but keyed by name instead of id.
 */
package cz.ixlatia.api.dto.response.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.onlineproduct.ProductDto

/**
 * Unknown JSON keys are ignored during decoding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefIngredientByNamesDto(
    @JsonProperty("name")
    val name: String,
    @JsonProperty("products")
    val products: List<ProductDto>,
)
