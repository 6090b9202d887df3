/*
 * Wraps an optional freshness message from JSON and ignores any other keys in the object.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FreshnessDto(
    @JsonProperty("message") val message: String?
)
