/*
 * Describes one tip as a text format and an optional price, with the JSON key "textFormat" bound
 * to format.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class TipDto(
    @JsonProperty("textFormat") val format: String?,
    @JsonProperty("price") val price: PriceDto?
)
