/*
 * Reads one homepage entry from JSON as a component type and an identifier, skipping any fields
 * not declared here.
 */
package cz.ixlatia.api.dto.response.homepage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class HomepageComponentDto(
    @JsonProperty("type") val type: HomepageComponentTypeDto?,
    @JsonProperty("id") val id: String?
)
