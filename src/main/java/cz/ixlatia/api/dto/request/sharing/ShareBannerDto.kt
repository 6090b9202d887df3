/*
 * Holds the text, mobile image and link for a sharing banner; every field is a required non-null
 * string, and extra JSON keys are ignored.
 */
package cz.ixlatia.api.dto.request.sharing

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ShareBannerDto(
    @JsonProperty("title") val title: String,
    @JsonProperty("subtitle") val subtitle: String,
    @JsonProperty("imageMobile") val imageMobile: String,
    @JsonProperty("link") val link: String,
    @JsonProperty("shareText") val shareText: String
)
