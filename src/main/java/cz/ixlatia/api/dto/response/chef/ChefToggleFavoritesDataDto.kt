/*
 * Result of toggling a recipe favorite: the recipe id, declared non-null, and a favorite flag that
 * may be null.
 */
package cz.ixlatia.api.dto.response.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefToggleFavoritesDataDto(
    @JsonProperty("favorite") val favorite: Boolean?,
    @JsonProperty("recipeId") val recipeId: Int,
)
