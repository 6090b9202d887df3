/*
 * Holds one homepage banner: a required numeric id plus optional text, link, image and impression
 * fields. As a plain class rather than a data class, it compares by identity.
 */
package cz.ixlatia.api.dto.response.homepage.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class HomepageBannerDto(
    @JsonProperty("id") val id: Long,
    @JsonProperty("headline") val headline: String?,
    @JsonProperty("description") val description: String?,
    @JsonProperty("appUrl") val appUrl: String?,
    @JsonProperty("bannerImage") val bannerImage: String?,
    @JsonProperty("impressionId") val impressionId: String?
)
