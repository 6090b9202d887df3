package cz.ixlatia.api.dto.response.chef.recipe

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A recipe image's URLs by size; either may be absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeImageSrcsetDto(
    @JsonProperty("big")
    val big: String?,
    @JsonProperty("small")
    val small: String?
)
