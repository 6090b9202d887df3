/*
 * Groups a titled and subtitled list of BenefitDto items read from JSON; the list itself is null
 * when its key is absent.
 */
package cz.ixlatia.api.dto.response.babyClub

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BenefitsDto (
    @JsonProperty("title")
    val title: String?,
    @JsonProperty("subtitle")
    val subtitle: String?,
    @JsonProperty("benefits")
    val benefits: List<BenefitDto>?,
)
