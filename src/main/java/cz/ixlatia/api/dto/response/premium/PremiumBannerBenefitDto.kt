/*
 * Banner benefit holding nullable content and icon strings from same-named JSON keys; extra keys
 * are ignored.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumBannerBenefitDto(
    @JsonProperty("content") val content: String?,
    @JsonProperty("icon") val icon: String?,
)
