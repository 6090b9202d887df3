/*
 * Configuration with a non-null order id and order hash; the JSON key "warrantyActive" is read
 * into the nullable warrantyAvailable property.
 */
package cz.ixlatia.api.dto.response.orderrating

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class RateConfigDto(
    @JsonProperty("orderId") val orderId: Long,
    @JsonProperty("orderHash") val orderHash: String,
    @JsonProperty("warrantyActive") val warrantyAvailable: Boolean?,
)
