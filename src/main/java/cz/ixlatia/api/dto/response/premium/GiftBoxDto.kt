/*
 * Gift box state where every field is nullable, so absent keys stay null: enabled flag, remaining
 * days, orders, orders needed and reward text.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class GiftBoxDto(
    @JsonProperty("enabled") val enabled: Boolean?,
    @JsonProperty("remainingDays") val remainingDays: Int?,
    @JsonProperty("orders") val orders: Int?,
    @JsonProperty("ordersNeeded") val ordersNeeded: Int?,
    @JsonProperty("reward") val reward: String?,
)
