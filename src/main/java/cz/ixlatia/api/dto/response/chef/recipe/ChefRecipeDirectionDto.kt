package cz.ixlatia.api.dto.response.chef.recipe

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One named group of a recipe's steps, e.g. the dough and the filling.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeDirectionDto(
    @param:JsonProperty("name") val name: String?,
    @param:JsonProperty("steps") val steps: List<ChefRecipeStepDto>?,
)
