/*
 * Wraps a single numeric id read from JSON, ignoring any other keys.
 */
package cz.ixlatia.api.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class IdDto(
    @JsonProperty("id") val id: Long,
)
