/*
 * Holds one tutorial parsed from JSON: an optional title and its list of pages.
 */
package cz.ixlatia.api.dto.response.tutorial

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class TutorialDto(
    @JsonProperty("title") val title: String?,
    @JsonProperty("pages") val pages: List<TutorialPageDto>,
)
