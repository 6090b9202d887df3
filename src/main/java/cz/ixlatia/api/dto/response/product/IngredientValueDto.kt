/*
 * Amount and optional unit of an ingredient, read from JSON keys "amount" and "unit", with other
 * keys ignored.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class IngredientValueDto(
    @JsonProperty("amount") val value: Double,
    @JsonProperty("unit") val unit: String?,
)
