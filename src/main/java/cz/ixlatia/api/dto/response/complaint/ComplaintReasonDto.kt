/*
 * Carries one complaint reason from JSON. Every field is nullable, so a reason missing any key
 * still deserializes, and callers must null-check each value, including rank.
 */
package cz.ixlatia.api.dto.response.complaint

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ComplaintReasonDto(
    @JsonProperty(value = "key") val key: String?,
    @JsonProperty(value = "reasonName") val reasonName: String?,
    @JsonProperty(value = "imgForm") val imgForm: Boolean?,
    @JsonProperty(value = "textArea") val textArea: Boolean?,
    @JsonProperty(value = "rank") val rank: Int?
)
