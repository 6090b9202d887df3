/*
 * Holds the ingredients array read from JSON by Jackson, ignoring any other keys in the object.
 */
package cz.ixlatia.api.dto.response.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefIngredientsByNamesDataDto(
    @JsonProperty("ingredients")
    val ingredients: List<ChefIngredientByNamesDto>
)
