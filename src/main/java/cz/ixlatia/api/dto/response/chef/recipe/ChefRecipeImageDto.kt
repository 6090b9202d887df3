package cz.ixlatia.api.dto.response.chef.recipe

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A recipe image, given as its set of sized URLs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeImageDto(
    @JsonProperty("srcset")
    val srcset: ChefRecipeImageSrcsetDto?
)
