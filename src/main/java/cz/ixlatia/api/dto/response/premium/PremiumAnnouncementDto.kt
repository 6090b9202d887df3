/*
 * Announcement made of a nullable icon and text, each read from the same-named JSON key.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumAnnouncementDto(
    @JsonProperty("icon") val icon: String?,
    @JsonProperty("text") val text: String?,
)
