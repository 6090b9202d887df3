/*
 * Wraps the nullable list of ChefIngredientByIdsDto entries read from the ingredients key.
 */
package cz.ixlatia.api.dto.response.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored during decoding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefIngredientsByIdsDataDto(
    @JsonProperty("ingredients")
    val ingredients: List<ChefIngredientByIdsDto>?,
)
