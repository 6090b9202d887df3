/*
 * One premium advantage held as four nullable strings (title, content, icon and label) mapped from
 * same-named JSON keys; unknown keys are ignored.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumAdvantageDto(
    @JsonProperty("title") val title: String?,
    @JsonProperty("content") val content: String?,
    @JsonProperty("icon") val icon: String?,
    @JsonProperty("label") val label: String?,
)
