/*
 * Sends a recipe name together with its ingredient lines as plain strings; unknown JSON keys are
 * ignored.
 */
package cz.ixlatia.api.dto.request.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeImportIngredientsBodyDto(
    @JsonProperty("name")
    val name: String,
    @JsonProperty("ingredients")
    val ingredients: List<String>,
)
