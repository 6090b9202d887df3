/*
 * Carries where a recipe came from: source name, URL, image path and annotation text, each
 * nullable and mapped one-to-one from JSON keys.
 */
package cz.ixlatia.api.dto.response.chef.recipe

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeSourceDto(
    @param:JsonProperty("annotation") val annotation: String?,
    @param:JsonProperty("imagePath") val imagePath: String?,
    @param:JsonProperty("name") val name: String?,
    @param:JsonProperty("url") val url: String?,
)
