/*
 * Describes a preferences tile: its title, image, filled flag, free-form mode and type strings,
 * and its list of options. The JSON key "picture" is read into the image property.
 */
package cz.ixlatia.api.dto.response.homepage.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class HomepagePreferencesDto(
    @JsonProperty("title") val title: String?,
    @JsonProperty("picture") val image: String?,
    @JsonProperty("filled") val filled: Boolean?,
    @JsonProperty("mode") val mode: String?,
    @JsonProperty("type") val type: String?,
    @JsonProperty("options") val options: List<HomepagePreferencesOptionDto>?
)
