/*
 * Holds one icon-and-text benefit row listed by PremiumFreeActivationDto; both fields are optional
 * and unknown JSON fields are ignored.
 */
package cz.ixlatia.api.dto.response.bottomsheetmessage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumFreeActivationBenefitDto(
    @JsonProperty("icon")
    val icon: String? = null,
    @JsonProperty("content")
    val content: String? = null,
)
