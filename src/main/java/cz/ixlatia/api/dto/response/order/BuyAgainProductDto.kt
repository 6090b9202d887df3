/*
 * Pairs a product id with an amount for buying again; unknown JSON keys are ignored.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BuyAgainProductDto(
    @JsonProperty("id") val id: Long,
    @JsonProperty("amount") val amount: Int
)
