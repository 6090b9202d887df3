/*
 * Describes one promotional banner read from JSON. Only the id is required, and the texts, link,
 * image, video and tracking URLs may each be null.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A plain class rather than a data class, so two banners compare by identity.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class PromotionBannerDto(
    @JsonProperty("id") val id: Long,
    @JsonProperty("title") val title: String?,
    @JsonProperty("subtitle") val subtitle: String?,
    @JsonProperty("link") val link: String?,
    @JsonProperty("image") val image: ImageDto?,
    @JsonProperty("impressionId") val impressionId : String?,
    @JsonProperty("videoUrl") val videoUrl: String?,
    @JsonProperty("buttonLabel") val buttonLabel: String?,
    @JsonProperty("trackingPixel") val trackingPixelShow: String?,
    @JsonProperty("urlClickTag") val trackingPixelClick: String?
)
