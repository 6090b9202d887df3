/*
 * Binds the response's "banners" array to a list of PromotionBannerDto and skips unknown JSON
 * fields.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PromotionBannersDto(
    @JsonProperty("banners") val banners: List<PromotionBannerDto>
)
