/*
 * Product composition decoded by Jackson, keyed by productId, ignoring unknown keys. The JSON keys
 * plainIngredients and nutritionalValues fill ingredientsPlain and nutrients, and allergens may be
 * null.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductCompositionDto(
    @JsonProperty("productId") val productId: Long,
    @JsonProperty("allergens") val allergens: AllergensDto?,
    @JsonProperty("ingredients") val ingredients: List<IngredientDto>,
    @JsonProperty("plainIngredients") val ingredientsPlain: String?,
    @JsonProperty("nutritionalValues") val nutrients: List<ProductNutrientsDto>,
)
