/*
 * Holds one recipe tip read from JSON; all four fields are nullable, so a key missing from the
 * payload becomes null.
 */
package cz.ixlatia.api.dto.response.chef.recipe

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys with no matching property are skipped instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeTipDto(
    @JsonProperty("content")
    val content: String?,
    @JsonProperty("images")
    val images: List<ChefRecipeImageDto>?,
    @JsonProperty("name")
    val name: String?,
    @JsonProperty("stepNumber")
    val stepNumber: Int?
)
