/*
 * Jackson reads one trial advantage into this class; absent JSON keys leave the nullable fields
 * null, and unknown keys are ignored.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumTrialAdvantageDto(
    @JsonProperty("title")
    val title: String?,

    @JsonProperty("icon")
    val icon: String?,

    @JsonProperty("link")
    val link: String?,

    @JsonProperty("checked")
    val checked: Boolean?
)
