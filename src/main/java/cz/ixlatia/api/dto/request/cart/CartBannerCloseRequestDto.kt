/*
 * Holds a banner type string, which is written under the JSON key "type", not "bannerType".
 */
package cz.ixlatia.api.dto.request.cart

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CartBannerCloseRequestDto(
    @JsonProperty("type")
    val bannerType: String,
)
