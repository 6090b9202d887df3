/*
 * Pairs a nullable message text with an integer severity, skipping unknown fields.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SeverityMessageDto(
    @JsonProperty("message") val message: String?,
    @JsonProperty("severity") val severity: Int
)
