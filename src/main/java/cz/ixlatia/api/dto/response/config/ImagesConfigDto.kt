/*
 * Carries the optional image resizing URL from JSON, skipping any fields it does not declare.
 */
package cz.ixlatia.api.dto.response.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ImagesConfigDto(
    @JsonProperty("resizingUrl") val resizingUrl: String?
)
