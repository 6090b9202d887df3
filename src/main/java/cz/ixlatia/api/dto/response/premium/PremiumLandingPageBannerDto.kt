/*
 * Describes one premium landing page banner as a name, link and image path, each of which may be
 * null.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumLandingPageBannerDto(
    @JsonProperty("name")
    val name: String?,
    @JsonProperty("link")
    val link: String?,
    @JsonProperty("imagePath")
    val imagePath: String?,
)
