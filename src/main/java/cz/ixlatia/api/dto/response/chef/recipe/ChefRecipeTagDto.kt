/*
 * Holds a recipe tag as a display label paired with a slug, both nullable.
 */
package cz.ixlatia.api.dto.response.chef.recipe

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeTagDto(
    @param:JsonProperty("label") val label: String?,
    @param:JsonProperty("slug") val slug: String?,
)
