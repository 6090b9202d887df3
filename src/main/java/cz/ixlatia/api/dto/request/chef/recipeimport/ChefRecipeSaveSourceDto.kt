/*
 * Describes a recipe's source for the upload body with a required source type and optional image
 * and url strings.
 */
package cz.ixlatia.api.dto.request.chef.recipeimport

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeSaveSourceDto(
    @JsonProperty("image") val image: String? = null,
    @JsonProperty("type") val type: ChefRecipeSourceTypeDto,
    @JsonProperty("url") val url: String? = null,
)
