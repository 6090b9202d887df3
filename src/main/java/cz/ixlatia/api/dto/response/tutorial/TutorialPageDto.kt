/*
 * Describes one tutorial page from JSON.
 */
package cz.ixlatia.api.dto.response.tutorial

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key cdnUrl fills imageUrl, and the key type fills anchor as a TutorialAnchorDto.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TutorialPageDto(
    @JsonProperty("title") val title: String?,
    @JsonProperty("text") val text: String?,
    @JsonProperty("cdnUrl") val imageUrl: String?,
    @JsonProperty("type") val anchor: TutorialAnchorDto?,
)
