/*
 * Sends the chosen attribute slugs as a JSON list under "selectedSlugs"; unknown keys are ignored.
 */
package cz.ixlatia.api.dto.request.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefAttributesBodyDto(
    @JsonProperty("selectedSlugs")
    val selectedSlugs: List<String>,
)
