/*
 * Holds a named, positioned ingredient group whose items are plain strings rather than structured
 * item objects.
 */
package cz.ixlatia.api.dto.response.chef.recipe

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeIngredientsSummaryDto(
    @param:JsonProperty("items") val items: List<String>?,
    @param:JsonProperty("name") val name: String?,
    @param:JsonProperty("position") val position: Int?,
)
