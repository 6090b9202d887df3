/*
 * Carries a product's vintage id and average rating, both nullable.
 */
package cz.ixlatia.api.dto.response.onlineproduct

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored rather than rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductVivinoDto(
    @JsonProperty("vintageId")
    val vintageId: Int?,
    @JsonProperty("ratingAvg")
    val ratingAvg: Double?,
)
