/*
 * Wraps a list of chef recipes and their total hit count, both declared nullable.
 */
package cz.ixlatia.api.dto.response.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored during decoding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefFavoritesDataDto(
    @JsonProperty("recipes")
    val recipes: List<ChefRecipeDto>?,
    @JsonProperty("totalHits")
    val totalHits: Int?,
)
