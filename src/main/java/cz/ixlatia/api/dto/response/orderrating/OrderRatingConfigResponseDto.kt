/*
 * Response model that implements StatusResponseDto with a nullable status and reads the
 * configuration from the JSON key "data" into rateConfig; unknown keys are dropped.
 */
package cz.ixlatia.api.dto.response.orderrating

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderRatingConfigResponseDto(
    @JsonProperty("status") override val status: StatusDto?,
    @JsonProperty("data") val rateConfig: RateConfigDto?,
) : StatusResponseDto
