/*
 * Wraps one nullable result count read from the JSON key results; other keys are ignored.
 */
package cz.ixlatia.api.dto.response.category.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FilterNumberOfResultsDto(
    @param:JsonProperty("results")
    val results: Int?
)
