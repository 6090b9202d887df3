/*
 * Holds a Sodexo payment request as a decimal amount plus a food-usage consent flag, and ignores
 * unknown JSON keys.
 */
package cz.ixlatia.api.dto.request.mealVouchers

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SodexoPayRequestDto(
    @JsonProperty("amount")
    val amount: Double,
    @JsonProperty("foodUsageOnlyConsent")
    val foodUsageOnlyConsent: Boolean,
)
