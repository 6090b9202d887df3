/*
 * Requests recipes by ingredient names with paging; the names travel under "ingredientNames" even
 * though the property is called ingredientIds, and offset defaults to 0.
 */
package cz.ixlatia.api.dto.request.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeIngredientsByNameBodyDto(
    @JsonProperty("ingredientNames")
    val ingredientIds: List<String>,
    @JsonProperty("offset")
    val offset: Int = 0,
    @JsonProperty("limit")
    val limit: Int,
)
