/*
 * Carries a user preference submission: source is required, while filled, mode, type and the
 * UserPreferenceOptionRequestDto answer list may each be null.
 */
package cz.ixlatia.api.dto.request.homepage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class UserPreferencesRequestDto(
    @JsonProperty("source") val source: String,
    @JsonProperty("filled") val filled: Boolean?,
    @JsonProperty("mode") val mode: String?,
    @JsonProperty("type") val type: String?,
    @JsonProperty("options") val options: List<UserPreferenceOptionRequestDto>?
)
