/*
 * Holds a premium banner's title, icon and button text with its list of PremiumBannerBenefitDto
 * entries, read from JSON.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, and benefits has a Kotlin default of an empty list rather than
 * null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumBannerBenefitsDto(
    @JsonProperty("title")
    val title: String?,
    @JsonProperty("icon")
    val icon: String?,
    @JsonProperty("btnText")
    val btnText: String?,
    @JsonProperty("benefits")
    val benefits: List<PremiumBannerBenefitDto> = emptyList(),
)
