/*
 * One ingredient entry in the recipe upload body, mapped by Jackson.
 */
package cz.ixlatia.api.dto.request.chef.recipeimport

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON properties are ignored instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeSaveIngredientDto(
    @JsonProperty("id") val id: Long? = null,
    @JsonProperty("text") val text: String,
)
