/*
 * Pairs a selected and a recommended list of attributes. Either list may be null, and unknown JSON
 * keys are ignored.
 */
package cz.ixlatia.api.dto.response.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecommendedAttributesDto(
    @JsonProperty("selected")
    val selected: List<ChefAttributeDto>?,
    @JsonProperty("recommended")
    val recommended: List<ChefAttributeDto>?
)
