/*
 * Two URLs for one image, mapped from the JSON keys small and big, either of which may be null.
 */
package cz.ixlatia.api.dto.response.microsites

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MicrositeImageDto(
    @JsonProperty("small")
    val imageUrl: String?,

    @JsonProperty("big")
    val imageLargeUrl: String?,
)
