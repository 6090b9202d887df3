/*
 * Groups recipes into four lists: recommended, user, favorite and new. Each list holds
 * ChefRecipeDto items and may be null.
 */
package cz.ixlatia.api.dto.response.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Any JSON keys beyond these four lists are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeMaticDataDto(
    @JsonProperty("recommendedRecipes")
    val recommendedRecipes: List<ChefRecipeDto>?,
    @JsonProperty("userRecipes")
    val userRecipes: List<ChefRecipeDto>?,
    @JsonProperty("favoriteRecipes")
    val favoriteRecipes: List<ChefRecipeDto>?,
    @JsonProperty("newRecipes")
    val newRecipes: List<ChefRecipeDto>?,
)
