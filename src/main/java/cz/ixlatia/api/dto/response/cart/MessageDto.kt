/*
 * Holds one text message with its severity; both are typed as non-null.
 */
package cz.ixlatia.api.dto.response.cart

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MessageDto(
        @JsonProperty("text") val text: String,
        @JsonProperty("severity") val severity: MessageSeverityDto
)
