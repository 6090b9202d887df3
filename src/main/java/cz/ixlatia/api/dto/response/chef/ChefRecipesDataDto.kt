/*
 * Holds a titled recipe list plus a totalHits count. All three fields may be null, and other JSON
 * keys are ignored.
 */
package cz.ixlatia.api.dto.response.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipesDataDto(
    @JsonProperty("recipes")
    val recipes: List<ChefRecipeDto>?,
    @JsonProperty("title")
    val title: String?,
    @JsonProperty("totalHits")
    val totalHits: Int?
)
