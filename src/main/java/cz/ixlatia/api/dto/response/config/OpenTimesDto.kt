/*
 * Holds one labelled opening-hours window read from JSON. The since and till times stay raw
 * strings, and unknown keys are ignored.
 */
package cz.ixlatia.api.dto.response.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OpenTimesDto (
    @JsonProperty("label")
    val label: String,
    @JsonProperty("since")
    val since: String,
    @JsonProperty("till")
    val till: String
)
