/*
 * Holds an input's name, label and placeholder from JSON, each of which may be null.
 */
package cz.ixlatia.api.dto.response.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class InputDto(
    @JsonProperty("name") val name: String?,
    @JsonProperty("label") val label: String?,
    @JsonProperty("placeholder") val placeholder: String?
)
