/*
 * Jackson-read search result holding a nullable list of meals and a nullable hit count, with
 * unknown JSON keys skipped.
 */
package cz.ixlatia.api.dto.response.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefSearchDataDto(
    @JsonProperty("meals") val meals: List<ChefRecipeDto>?,
    @JsonProperty("totalHits") val totalHits: Int?,
)
