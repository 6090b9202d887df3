/*
 * Carries which components a landing page shows and the member flag, either of which can be null.
 */
package cz.ixlatia.api.dto.response.babyClub

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class LandingPageDto (
    @JsonProperty("components")
    val components: List<ComponentDto>?,
    @JsonProperty("member")
    val member: Boolean?,
)
