/*
 * Reads the JSON key gatewayName into gatewayType, which is null when that value is null.
 */
package cz.ixlatia.api.dto.response.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentGatewayDto(
    @JsonProperty("gatewayName")
    val gatewayType: PaymentGatewayTypeDto?
)
