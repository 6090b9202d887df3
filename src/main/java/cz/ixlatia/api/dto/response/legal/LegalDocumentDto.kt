/*
 * Jackson reads a JSON object's label and url strings into this immutable pair, ignoring any other
 * fields.
 */
package cz.ixlatia.api.dto.response.legal

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class LegalDocumentDto(
    @JsonProperty("label")
    val label: String,
    @JsonProperty("url")
    val url: String
)
