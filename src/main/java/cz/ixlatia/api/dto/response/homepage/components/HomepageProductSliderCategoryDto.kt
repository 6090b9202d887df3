/*
 * One category link shown with a homepage product slider: a title and a link, each null when
 * absent.
 */
package cz.ixlatia.api.dto.response.homepage.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class HomepageProductSliderCategoryDto(
    @JsonProperty("title") val title: String?,
    @JsonProperty("link") val link: String?
)
