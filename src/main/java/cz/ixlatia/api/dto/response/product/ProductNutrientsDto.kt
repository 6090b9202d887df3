/*
 * Nutrition table for one portion, decoded by Jackson. The portion label is nullable, while values
 * is declared non-nullable.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductNutrientsDto(
    @JsonProperty("portion") val portion: String?,
    @JsonProperty("values") val values: NutrientValuesDto,
)
