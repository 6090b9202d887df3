/*
 * Holds a compensation amount and whether it goes to charity.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Neither constructor parameter has a default, unlike the other DTOs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CompensationDto(
    @JsonProperty("compensationValue") val amount: Double,
    @JsonProperty("compensationToCharity") val isCompensatedToCharity: Boolean
)
