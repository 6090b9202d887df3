/*
 * Carries one premium benefit's title, icon, content and color as nullable strings; it is the
 * element type of both PremiumBenefitsDto lists.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumBenefitDto(
    @JsonProperty("title")
    val title: String?,
    @JsonProperty("icon")
    val icon: String?,
    @JsonProperty("content")
    val content: String?,
    @JsonProperty("color")
    val color: String?,
)
