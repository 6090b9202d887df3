/*
 * Pairs a title with a list of PremiumTrialAdvantageDto entries; Jackson leaves either field null
 * when absent and skips unknown keys.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumTrialsAdvantagesDto(
    @JsonProperty("title")
    val title: String?,

    @JsonProperty("advantages")
    val advantages: List<PremiumTrialAdvantageDto>?
)
