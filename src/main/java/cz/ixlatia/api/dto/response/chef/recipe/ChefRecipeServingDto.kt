/*
 * Describes one serving option: a display name and a nullable flag marking whether it is the
 * default.
 */
package cz.ixlatia.api.dto.response.chef.recipe

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeServingDto(
    @param:JsonProperty("default") val default: Boolean?,
    @param:JsonProperty("name") val name: String?,
)
