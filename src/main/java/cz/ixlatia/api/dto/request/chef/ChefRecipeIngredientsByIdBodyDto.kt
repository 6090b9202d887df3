/*
 * Requests recipes by ingredient ids with paging; offset defaults to 0, while limit has no
 * default.
 */
package cz.ixlatia.api.dto.request.chef

import com.fasterxml.jackson.annotation.JsonProperty

data class ChefRecipeIngredientsByIdBodyDto(
    @JsonProperty("ingredientIds")
    val ingredientIds: List<Long>,
    @JsonProperty("offset")
    val offset: Int = 0,
    @JsonProperty("limit")
    val limit: Int,
)
