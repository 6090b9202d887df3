/*
 * Pairs an ingredient id with the list of online products given for it, mapped from JSON by
 * Jackson.
 */
package cz.ixlatia.api.dto.response.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.onlineproduct.ProductDto

/**
 * Both id and products are declared non-null; unknown JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefIngredientByIdsDto(
    @JsonProperty("id")
    val id: Long,
    @JsonProperty("products")
    val products: List<ProductDto>,
)
