/*
 * Holds a meal-voucher payment request. Jackson binds each field by its JSON key and skips unknown
 * keys. adyenPayload is optional and stays null when the body leaves it out.
 */
package cz.ixlatia.api.dto.request.mealVouchers

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode

@JsonIgnoreProperties(ignoreUnknown = true)
data class MealVouchersPayRequestDto(
    @JsonProperty("credits")
    val credits: Double,
    @JsonProperty("foodUsageOnlyConsent")
    val foodUsageOnlyConsent: Boolean,
    @JsonProperty("adyenPayload")
    val adyenPayload: JsonNode? = null,
)
