/*
 * Carries a show flag, saved hours, bag and order counts and two optional price totals from JSON,
 * ignoring unknown fields.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.PriceDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class PremiumStatsDto(
    @JsonProperty("show") val show: Boolean,
    @JsonProperty("savedHours") val savedHours: Double,
    @JsonProperty("bagsCount") val bagsCount: Int,
    @JsonProperty("orderCount") val orderCount: Int,
    @JsonProperty("savedDeliveryFees") val savedDeliveryFees: PriceDto? = null,
    @JsonProperty("savedForPrivateBrand") val savedForPrivateBrand: PriceDto? = null
)
