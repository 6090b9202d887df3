/*
 * Holds one benefit entry read from JSON; unknown keys are skipped, and a missing title, icon or
 * content becomes null.
 */
package cz.ixlatia.api.dto.response.babyClub

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BenefitDto (
    @JsonProperty("title")
    val title: String?,
    @JsonProperty("icon")
    val icon: String?,
    @JsonProperty("content")
    val content: String?,
)
