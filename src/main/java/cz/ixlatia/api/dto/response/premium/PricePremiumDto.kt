/*
 * Jackson reads one premium price offer into this class, nesting a PriceDto for both price and
 * savings; absent keys give null and unknown keys are skipped.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.PriceDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class PricePremiumDto(
    @JsonProperty("type")
    val type: PricePremiumTypeDto?,

    @JsonProperty("price")
    val price: PriceDto?,

    @JsonProperty("savings")
    val savings: PriceDto?,

    @JsonProperty("enabled")
    val enabled: Boolean?,

    @JsonProperty("label")
    val label: String?
)
