/*
 * Holds chef filter data: a list of FilterDto, a link and a total hit count, all declared
 * nullable.
 */
package cz.ixlatia.api.dto.response.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored during decoding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefFilterDataDto(
    @JsonProperty("filters")
    val filters: List<FilterDto>?,
    @JsonProperty("link")
    val link: String?,
    @JsonProperty("totalHits")
    val totalHits: Int?,
)
