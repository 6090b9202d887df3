/*
 * Holds one homepage component's type and refresh interval in minutes from JSON; a missing type
 * falls back to UNKNOWN and the interval may be null.
 */
package cz.ixlatia.api.dto.response.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.homepage.HomepageComponentTypeDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class HomepageComponentConfigDto(
    @JsonProperty("type") val type: HomepageComponentTypeDto = HomepageComponentTypeDto.UNKNOWN,
    @JsonProperty("refreshTimeInMinutes") val refreshTimeInMinutes: Int?
)
