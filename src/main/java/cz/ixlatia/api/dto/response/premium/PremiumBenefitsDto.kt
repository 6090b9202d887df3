/*
 * Splits premium benefits into primary and secondary PremiumBenefitDto lists, either of which may
 * be null rather than empty.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumBenefitsDto(
    @JsonProperty("primary")
    val primary: List<PremiumBenefitDto>?,
    @JsonProperty("secondary")
    val secondary: List<PremiumBenefitDto>?,
)
