/*
 * Holds one summary message from JSON and the restricted products it concerns.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SummaryMessageDto(
    @JsonProperty("message") val message: String? = null,
    @JsonProperty("products") val products: List<RestrictedProductDto>? = emptyList(),
)
