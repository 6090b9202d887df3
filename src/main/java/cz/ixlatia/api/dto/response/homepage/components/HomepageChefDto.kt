/*
 * Holds the chef inspiration block as a list of recipes and a list of promoted attributes. Either
 * list is nullable and may be absent from the JSON.
 */
package cz.ixlatia.api.dto.response.homepage.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.chef.ChefAttributeDto
import cz.ixlatia.api.dto.response.chef.ChefRecipeDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class HomepageChefDto(
    @JsonProperty("recipes") val recipes: List<ChefRecipeDto>?,
    @JsonProperty("promotedAttributes") val promotedAttributes: List<ChefAttributeDto>?)
