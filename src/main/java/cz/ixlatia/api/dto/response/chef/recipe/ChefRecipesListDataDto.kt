/*
 * Holds one entry of a recipe list read from JSON: id and name are non-null, while images may be
 * null.
 */
package cz.ixlatia.api.dto.response.chef.recipe

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipesListDataDto(
    @JsonProperty("id")
    val id: Long,
    @JsonProperty("name")
    val name: String,
    @JsonProperty("images")
    val images: ChefRecipeImageSrcsetDto?,
)
