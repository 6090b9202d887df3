/*
 * Holds one monetary amount as a Double, with its currency code, read from the amount and currency
 * keys.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PriceDto(
    @JsonProperty("amount") val amount: Double,
    @JsonProperty("currency") val currencyCode: String
)
