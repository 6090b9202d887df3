/*
 * Holds the "tips" array as a nullable list of TipDto entries.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class TipsDto(
    @JsonProperty("tips") val tipDtos: List<TipDto>?
)
