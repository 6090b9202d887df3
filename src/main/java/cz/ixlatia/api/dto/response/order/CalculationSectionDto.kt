/*
 * Jackson model of the calculation section of an order response, holding the price composition,
 * applicable credits, several flags and an optional approximate-price message. It implements
 * Section by overriding its valid and enabled flags.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonTypeName
import cz.ixlatia.api.dto.response.PriceCompositionDto

/**
 * Unknown keys are ignored and every field has a default, so an absent key yields false, 0.0 or
 * null. The JSON key applicableCreditsDecimal fills applicableCredits, and "calculation" is the
 * type name Jackson can use for this subtype.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeName("calculation")
data class CalculationSectionDto(
    @JsonProperty("valid") override val valid: Boolean = false,
    @JsonProperty("enabled") override val enabled: Boolean = false,
    @JsonProperty("priceComposition") val priceComposition: PriceCompositionDto? = null,
    @JsonProperty("applicableCreditsDecimal") val applicableCredits: Double = 0.0,
    @JsonProperty("semicaliber") val semicaliber: Boolean = false,
    @JsonProperty("pharmacy") val pharmacy: Boolean = false,
    @JsonProperty("approxPriceMessage") val approxPriceMessage: String? = null
) : Section
