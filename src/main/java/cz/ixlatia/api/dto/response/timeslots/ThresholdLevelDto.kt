/*
 * Pairs an integer threshold with a PriceDto, read from JSON with unknown fields ignored.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.PriceDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class ThresholdLevelDto(
    @JsonProperty("threshold") val threshold: Int,
    @JsonProperty("price") val price: PriceDto,
)
