/*
 * Amount and optional unit of one nutrient, read from "amount" and "unit", with unknown JSON keys
 * skipped.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class NutrientValueDto(
    @JsonProperty("amount") val value: Double,
    @JsonProperty("unit") val unit: String?,
)
