/*
 * Models a named, positioned group of recipe ingredients whose items are read into
 * ChefRecipeIngredientItemDto objects.
 */
package cz.ixlatia.api.dto.response.chef.recipe

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys not listed here are skipped instead of failing, and all fields are nullable so absent
 * keys can be tolerated.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeIngredientDto(
    @param:JsonProperty("items") val items: List<ChefRecipeIngredientItemDto>?,
    @param:JsonProperty("name") val name: String?,
    @param:JsonProperty("position") val position: Int?,
)
