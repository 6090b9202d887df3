/*
 * Carries a badge's extra description: a non-null icon string plus optional text and url, ignoring
 * unknown JSON keys.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BadgeDescriptionDto(
    @JsonProperty("icon")
    val icon: String,
    @JsonProperty("text")
    val text: String?,
    @JsonProperty("url")
    val url: String?,
)
