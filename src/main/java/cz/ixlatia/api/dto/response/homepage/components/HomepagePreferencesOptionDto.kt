/*
 * One option of a preferences tile: its title, question text, an integer answer and an icon path,
 * each of which may be null.
 */
package cz.ixlatia.api.dto.response.homepage.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class HomepagePreferencesOptionDto(
    @JsonProperty("title") val title: String?,
    @JsonProperty("question") val question: String?,
    @JsonProperty("answer") val answer: Int?,
    @JsonProperty("iconPath") val iconPath: String?
)
