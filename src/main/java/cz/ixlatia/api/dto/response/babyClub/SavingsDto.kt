/*
 * Wraps a list of SavingDto entries with a title, subtitle and disclaimer; extra JSON keys are
 * dropped, and any absent field is null.
 */
package cz.ixlatia.api.dto.response.babyClub

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SavingsDto (
    @JsonProperty("title")
    val title: String?,
    @JsonProperty("subtitle")
    val subtitle: String?,
    @JsonProperty("disclaimer")
    val disclaimer: String?,
    @JsonProperty("savings")
    val savings: List<SavingDto>?,
)
