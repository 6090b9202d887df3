/*
 * One question with its integer answer; either may be null, and unknown JSON keys are skipped.
 */
package cz.ixlatia.api.dto.request.homepage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class UserPreferenceOptionRequestDto(
    @JsonProperty("question") val question: String?,
    @JsonProperty("answer") val answer: Int?
)
